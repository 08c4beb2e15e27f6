package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.melberix.stock.activity.AdvActivity;
import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.SplashActivity;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.model.AdvImgPayload;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class LaunchTest extends AppTest {

    /**
     * A first run makes the Stock folder, opens Home behind the status check and saves the ad; the next
     * launch shows the saved ad in AdvActivity, which saves the service's ad anew (its id changed) and opens
     * Home after 2 s.
     */
    @Test
    public void launchShowsTheAdOnceSaved() throws Exception {
        File ad = new File(Environment.getExternalStorageDirectory(), "Stock/stockadv.jpg");
        start(SplashActivity.class);
        assertTrue(app() instanceof SApplication);
        Intent home = started();
        assertStarted(HomeActivity.class, home);
        assertEquals("true", home.getStringExtra("checkstatus"));
        assertTrue(waitFor(ad::exists));

        // Emptying the saved file lets the length check below show that AdvActivity wrote the ad
        // again.
        new FileOutputStream(ad).close();
        AdvImgPayload old = new AdvImgPayload();
        old.setId("an older ad");
        // The stored id differs from the service's, so the next launch treats the ad as changed
        // and saves it anew.
        app().setAdvImg(old);
        start(SplashActivity.class);
        Intent adv = started();
        assertStarted(AdvActivity.class, adv);
        assertEquals(ad.getPath(), adv.getStringExtra("bitmap"));

        // The intent SplashActivity started is passed on unchanged, so AdvActivity gets the saved
        // file's path.
        start(AdvActivity.class, adv);
        assertTrue(waitFor(() -> ad.length() > 0));
        home = started();
        assertStarted(HomeActivity.class, home);
        assertEquals("true", home.getStringExtra("checkstatus"));
    }
}
