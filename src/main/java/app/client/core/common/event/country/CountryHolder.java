/*
 * Wraps one CountryBo in a public field with a getter; the field can still be reassigned after
 * construction.
 */
package app.client.core.common.event.country;

import com.welranex.cognition.common.http.bean.mobile_code.CountryBo;

public class CountryHolder {
    public CountryBo country;

    public CountryHolder(CountryBo country) {
        this.country = country;
    }

    public CountryBo getCountry() {
        return country;
    }
}
