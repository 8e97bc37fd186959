package lib.system.util.locale;

import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The first locale of the system configuration.
     */
    public static Locale getCurrentLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
