/*
 * Drives the family group screen through the app driver and checks its list against the stub
 * server's membership records. group() opens the screen from the mine tab and waits for rows. row,
 * state and tapIn find a member's row by its shown name and act on it, and membership reads the
 * server's record for a user in family 1 by reflection. The tests cover member order and row
 * buttons, approval then removal, and a join QR code read back by the scanner under another
 * account. Every test calls mineTab() first, because group() expects the mine tab to be showing.
 */
package com.rennevio.parent.family;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.yoojia.qrcode.camera.LiveCameraView;
import com.github.yoojia.qrcode.qrcode.QRCodeDecoder;
import com.rennevio.parent.R;
import com.rennevio.parent.entity.mine.UserBean;
import com.rennevio.parent.home.mvp.ui.activity.QRCodeScanActivity;
import com.rennevio.parent.mine.activity.mvp.ui.FamilymemberActivity;
import com.rennevio.parent.ui_activity.HomeActivity;
import com.rennevio.parent.ui_activity.mine.homegroup.AddFamilyMemberActivity;
import com.rennevio.parent.ui_activity.mine.homegroup.HomeGroupActivity;
import com.rennevio.parent.ui_activity.mine.homegroup.HomeGroupPersonalDataActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The family group: its members, approving and removing them, the QR code to join. */
public class FamilyGroupTest extends FamilyTest {

    /**
     * The list fills only after the server answers, so this waits up to ten seconds for child
     * rows. The result of until is not checked, so an empty list shows up later as a failed
     * lookup.
     */
    private void group() {
        app.tap("homeGroupRealay");
        app.await(HomeGroupActivity.class);
        app.until(() -> list().getChildCount() > 0, 10000);
    }

    /**
     * The view is looked up again on each call rather than kept, because leaving the screen and
     * coming back builds a new list view.
     */
    private ListView list() {
        return (ListView) app.find("homeGroupListView");
    }

    /** The row of the member with this name, as shown. */
    private View row(String name) {
        // Only rows laid out as child views are searched, so a member scrolled out of view counts
        // as absent. The name must match the nameTV text exactly.
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nameTV)).getText().toString())) {
                return row;
            }
        }
        // Null means no shown row carries this name. tapIn's wait and the removal checks depend on
        // this.
        return null;
    }

    private String state(String name) {
        // Throws a NullPointerException when no row has the name, so callers must first make sure
        // the member is shown.
        return ((TextView) row(name).findViewById(R.id.stateTV)).getText().toString();
    }

    /** Taps a button in a member's row. */
    private void tapIn(String name, int button) {
        // The label is read before the click so the wait below can tell when the reloaded row
        // differs from it.
        String was = state(name);
        row(name).findViewById(button).performClick();
        // the list reloads from the server: the row changes its state or goes
        app.until(() -> row(name) == null || !was.equals(state(name)), 10000);
    }

    /** The server's membership status of a user in family 1, or null. */
    private String membership(String userId) {
        // A record must match both the user id and family id "1". The first match's status is
        // returned, and a user with no record in family 1 gives null.
        for (Object member : server.state().members) {
            if (userId.equals(ReflectionHelpers.getField(member, "userId")) && "1".equals(ReflectionHelpers.getField(member, "familyId"))) {
                return ReflectionHelpers.getField(member, "status");
            }
        }
        return null;
    }

    @Test
    public void membersComeParentFirstThenAcceptedThenPendingAndOpenTheirScreens() {
        mineTab();
        group();
        // Names come from the adapter, not from the laid-out rows, so every member is counted even
        // if not on screen.
        String[] names = new String[list().getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((UserBean) list().getAdapter().getItem(i)).getName();
        }
        // Expected order is the logged-in parent, then the accepted member, then the pending one;
        // the parent's own row shows the self label.
        assertEquals("[张妈妈, 张爸爸, 李奶奶]", java.util.Arrays.toString(names));
        assertEquals("我", state("张妈妈"));
        assertEquals("待审核", state("李奶奶"));
        // The parent's own row hides its delete button, and an accepted member's row hides its
        // approve button.
        assertEquals(View.GONE, row("张妈妈").findViewById(R.id.deleteBtn).getVisibility());
        assertEquals(View.GONE, row("张爸爸").findViewById(R.id.agreeBtn).getVisibility());

        app.tap("张妈妈");
        app.await(HomeGroupPersonalDataActivity.class);
        assertEquals("张妈妈", app.text("nameET"));
        app.back();
        app.await(HomeGroupActivity.class);
        // the list is emptied and loaded again
        app.until(() -> list().getAdapter().getCount() > 0, 10000);
        app.tap("张爸爸");
        app.await(FamilymemberActivity.class);
        assertEquals("张爸爸", app.text("nameTV"));
        assertEquals("爸爸", app.text("tv_guanxi"));
        assertEquals("13800138001", app.text("tv_tel"));
    }

    @Test
    public void aPendingMemberIsApprovedThenRemoved() {
        mineTab();
        group();
        tapIn("李奶奶", R.id.agreeBtn);
        // After approval the server's status for user 3 is "1", and the row's state label becomes
        // empty.
        assertEquals("1", membership("3"));
        assertEquals("", state("李奶奶"));
        tapIn("李奶奶", R.id.deleteBtn);
        // Deletion removes the server record entirely, so membership returns null rather than a
        // status, and the list drops to two entries.
        assertNull(membership("3"));
        assertEquals(2, list().getCount());
        assertNull(row("李奶奶"));
    }

    @Test
    public void theJoinCodeShownIsReadByTheScannerAndTheRequestWaitsHere() {
        mineTab();
        group();
        // Member 2 is removed first, so the later scan can leave a fresh pending request for that
        // user.
        tapIn("张爸爸", R.id.deleteBtn);
        app.tap("caidanTV");
        app.await(AddFamilyMemberActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) app.find("codeImageView")).getDrawable()).getBitmap();
        QRCodeDecoder decoder = new QRCodeDecoder.Builder().build();
        // The join code's bitmap is kept for the scanner. Its decoded text carries the showing
        // parent's user id 1.
        assertEquals("familyapp://qrcode/family?userid=1", decoder.decode(code));
        // The button swaps the image for the download code, whose decoded text is checked only by
        // its ending.
        app.tap("mBtn");
        assertEquals("扫码下载APP", app.text("mTv"));
        assertTrue(decoder.decode(((BitmapDrawable) ((ImageView) app.find("codeImageView")).getDrawable()).getBitmap()).endsWith("parent_download.html"));

        // the removed member scans the code on the parent's phone
        loginAs("13800138001");
        app.start("com.rennevio.parent.home.mvp.ui.activity.QRCodeScanActivity");
        app.await(QRCodeScanActivity.class);
        // The kept join code, not the download code now on screen, is handed to the scanner as a
        // camera frame.
        assertTrue(LiveCameraView.deliverFrame(code));
        app.await(HomeActivity.class);
        // Status "0" is the waiting request. The parent's list shows it below with the pending
        // label.
        assertEquals("0", membership("2"));

        // The parent logs back in through loginAs, and the mine tab is then tapped directly rather
        // than through mineTab.
        loginAs(PHONE);
        app.tap("tab_mine");
        group();
        assertEquals("待审核", state("张爸爸"));
    }
}
