/*
 * Drives the login screen through each way in: an SMS code, a password, and a QR code confirmed by
 * the parent's app. It also opens the agreement links and checks the chosen child. SMS codes are
 * read back from the stub server, and a wrong one is derived so it can never match. The QR code is
 * decoded from the pixels its view shows and confirmed over HTTP, and the test then waits for the
 * screen's own polling to log in.
 */
package com.welranex.cognition.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welranex.cognition.business_user.login.LoginActivity;
import com.welranex.cognition.business_user.profiles.web.ProtocolWebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import app.common.H5Urls;
import app.login.qrcode.LoginQrCodeFragment;
import app.login.sms.LoginSmsFragment;

public class LoginTest extends UserTest {

    /**
     * Fills the phone, ticks the privacy agreement, requests a code, then enters either the
     * server's code or a different one and taps login. The agreement is ticked before fetching, in
     * case the fetch depends on it.
     */
    private static LoginSmsFragment smsWithCode(LoginActivity login, boolean right) {
        LoginSmsFragment sms = fragment(login, LoginSmsFragment.class);
        sms.binding.etPhone.setText(PHONE);
        sms.binding.llPrivacy.performClick();
        sms.binding.vCodeFetch.performClick();
        // The code is read only after the "sent" toast, when the server has issued it.
        await(() -> "Verification code sent".equals(lastToast()));
        String code = server.lastSmsCode(PHONE);
        // The wrong code always differs from the right one. It is "000000" unless the real code is
        // "000000", in which case it is "111111".
        sms.binding.etSmsCode.setText(right ? code : code.equals("000000") ? "111111" : "000000");
        sms.binding.tvLogin.performClick();
        return sms;
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = startApp();
        smsWithCode(login, true);
        // The login screen finishes only on success, so the wait is the real check.
        await(login::isFinishing);
        assertEquals(PHONE, app.data.UserSession.getUser().getMobile());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = startApp();
        smsWithCode(login, false);
        await(() -> "The verification code is wrong or has expired".equals(lastToast()));
        assertFalse(login.isFinishing());
        // The refusal must leave no session behind.
        assertFalse(loggedIn());
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyCall() {
        LoginSmsFragment sms = fragment(startApp(), LoginSmsFragment.class);
        // Both buttons start disabled with an empty phone, so no request can be sent.
        assertFalse(sms.binding.vCodeFetch.isEnabled());
        assertFalse(sms.binding.tvLogin.isEnabled());
    }

    @Test
    public void passwordLogsIn() {
        LoginActivity login = startApp();
        submitPassword(login, PASSWORD);
        await(login::isFinishing);
        assertEquals(PHONE, app.data.UserSession.getUser().getMobile());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = startApp();
        submitPassword(login, "654321");
        await(() -> "Wrong phone number or password".equals(lastToast()));
        assertFalse(loggedIn());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theParentAppConfirmsTheQrCodeAndThePollLogsIn() throws Exception {
        LoginActivity login = startApp();
        LoginQrCodeFragment qr = fragment(login, LoginQrCodeFragment.class);
        // The start screen shows the code alone: the SMS form is hidden, not laid over it.
        assertTrue(fragment(login, LoginSmsFragment.class).isHidden());
        // The code is read off its view, as the parent's phone would.
        await(() -> qr.binding.ivQRCode.getDrawable() instanceof BitmapDrawable);
        // The bitmap comes from the drawable the view actually shows, not from the data used to
        // make it.
        Bitmap code = ((BitmapDrawable) qr.binding.ivQRCode.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Pixels whose alpha is zero become opaque white. A transparent background would otherwise
        // read as dark and hide the code from the binarizer.
        for (int i = 0; i < pixels.length; i++) if (pixels[i] >>> 24 == 0) pixels[i] = 0xFFFFFFFF; // clear: white
        // The pure-barcode hint tells the reader the image holds only the code, without needing to
        // find it in a scene.
        String qrcodeId = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();

        // Plays the parent's app: the decoded id and the phone go to the stub server's confirm
        // endpoint.
        HttpURLConnection confirm = (HttpURLConnection) new URL(server.baseUrl()
                + "stub/qrcode/confirm?qrcodeId=" + qrcodeId + "&phone=" + PHONE).openConnection();
        confirm.setRequestMethod("POST");
        assertEquals(200, confirm.getResponseCode());

        // Nothing in the test taps the screen here. The login can only come from the screen's own
        // poll seeing the confirmation.
        await(login::isFinishing);
        assertEquals(PHONE, app.data.UserSession.getUser().getMobile());
    }

    @Test
    public void theAgreementLinksOfLoginOpenTheProtocolPage() {
        LoginActivity login = startApp();
        TextView rule = fragment(login, LoginSmsFragment.class).binding.tvPwdLogin;
        ClickableSpan[] links = ((Spanned) rule.getText()).getSpans(0, rule.getText().length(), ClickableSpan.class);
        // Exactly two links are expected, the user agreement first and the privacy policy second.
        assertEquals(2, links.length);
        links[0].onClick(rule);
        ProtocolWebViewActivity page = next(ProtocolWebViewActivity.class);
        // Each link passes its page through the "target_url" extra.
        assertEquals(H5Urls.userAgreementUrl, page.getIntent().getStringExtra("target_url"));
        links[1].onClick(rule);
        page = next(ProtocolWebViewActivity.class);
        assertEquals(H5Urls.privacyUrl, page.getIntent().getStringExtra("target_url"));
        // The page must have added at least one fragment, not merely started.
        assertTrue(page.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void theChosenChildIsTheOneTheAppActsAs() {
        // The tiles name the children (E6).
        assertEquals("Lily Max", text(logInAsChild(1).binding.recycler));
        // The second tile stands for the child with id 20002. The session's current child and
        // current user id must both follow that choice.
        assertEquals(20002, app.util.UserSession.getCurrentChild().getUserId());
        assertEquals("20002", app.util.UserSession.getCurrentUserId());
    }
}
