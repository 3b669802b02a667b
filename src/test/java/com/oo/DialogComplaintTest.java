package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.oo.sdk.ui.DialogComplaint;
import com.oo.sdk.utils.IdentifierGetter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The complaint dialog shows its title and page, and closes by its button or by the page. */
public class DialogComplaintTest extends AppTest {
    private static final String URL = "file:///android_asset/game/index.html";

    @Test
    public void closeButtonOrPageClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogComplaint.show(activity, URL, "Complaint");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(IdentifierGetter.getIdIdentifier(activity, "tv_title"));
        assertEquals("Complaint", title.getText().toString());
        assertEquals(URL, page(activity, dialog).getLastLoadedUrl());
        dialog.findViewById(IdentifierGetter.getIdIdentifier(activity, "tousu_close")).performClick();
        assertFalse(dialog.isShowing());

        DialogComplaint.show(activity, URL, "Complaint");
        dialog = ShadowDialog.getLatestDialog();
        ((DialogComplaint.MyJavaScriptInterface) page(activity, dialog).getJavascriptInterface("javaInterface")).clickOnAndroid();
        idle(999);
        assertTrue(dialog.isShowing());
        idle(1);
        assertFalse(dialog.isShowing());
    }

    private static ShadowWebView page(Activity activity, Dialog dialog) {
        return shadowOf((android.webkit.WebView) dialog.findViewById(IdentifierGetter.getIdIdentifier(activity, "wv_tousu")));
    }
}
