/*
 * Opens PrivacyPolicyActivity, first through the language chooser's privacy link and then directly
 * with link and title extras. The tests check the header text, the URL the WebView loads, the
 * progress dialog that stays up until onPageFinished, and that the back button finishes the page.
 * The second test checks that a link inside the page is handled by the app's WebViewClient and
 * loaded in the same view.
 */
package com.myapplication.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.languageselection.ChooseLanguageActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theFirstRunScreensPolicyLinkShowsTheServersPageUnderItsTitle() throws Exception {
        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        chooser.findViewById(R.id.tvPrivacy).performClick();
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        String link = CipherClient.getDomain() + "PrivacyPolicy.html";
        // The chooser passes the page address in the "link" extra, and the page loads exactly that
        // string.
        assertEquals(link, intent.getStringExtra("link"));

        // The page is built from the intent the chooser produced, so only that intent's extras
        // drive it.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.tvHeader)).getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        assertTrue(page.progressDialog.isShowing());
        // Robolectric's WebView does not load pages, so the test calls the client's onPageFinished
        // itself to end the loading state.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, link);
        assertFalse(page.progressDialog.isShowing());
        // Fetches the link with URL.openStream, so the page has to be served for real while the
        // test runs.
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }

        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkInsideThePageOpensInTheSameView() {
        Intent intent = new Intent().putExtra("link", CipherClient.getDomain() + "DMCA.html").putExtra("title", "DMCA");
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        String next = CipherClient.getDomain() + "ReturnTerms.html";
        // A true result means the app consumed the navigation, and getLastLoadedUrl confirms it
        // loaded the URL into the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
    }
}
