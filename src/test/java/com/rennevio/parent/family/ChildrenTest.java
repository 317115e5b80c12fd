/*
 * Tests the children screens of the family section against the server's seed. The list shows each
 * child's fields and a hint that can be dismissed for good. Adding a child reports each missing
 * required field in turn, and a finished add carries a photo and a chosen responsible member.
 * Editing keeps the responsible member and recomputes the age. The remaining tests cover an edit
 * the server refuses, merging two children's courses, the course screen, saving and uploading
 * photos. The helpers open the list and wait for both answers, then read rows from the screen or
 * fields from the server's student records. takePhoto returns the upload key, which is later
 * checked on the server.
 */
package com.rennevio.parent.family;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rennevio.parent.AppDriver;
import com.rennevio.parent.entity.StudentBean;
import com.rennevio.parent.entity.mine.FamilyBabyBean;
import com.rennevio.parent.mine.activity.mvp.ui.InstitutionDetailsActivity;
import com.rennevio.parent.mine.activity.mvp.ui.ReadingCourseActivity;
import com.rennevio.parent.ui_activity.mine.MinePhotoActivity;
import com.rennevio.parent.ui_activity.mine.baby.AddBabyActivity;
import com.rennevio.parent.ui_activity.mine.baby.AddBabyChairActivity;
import com.rennevio.parent.ui_activity.mine.baby.BabyPhotoActivity;
import com.rennevio.parent.ui_activity.mine.baby.FamilyBabyActivity;
import com.rennevio.parent.ui_activity.mine.baby.MergeActivity;
import com.rennevio.parent.util.ACache;
import com.rennevio.parent.util.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The children: list, add, edit, responsible member, merge, courses, photo. */
public class ChildrenTest extends FamilyTest {

    /**
     * Opens the children list from the mine tab. It polls for up to 10 s until the list has rows
     * and the activity's tag field is true. Taps made before then could meet a half-filled screen.
     */
    private void children() {
        mineTab();
        app.tap("familyBabyReaLay");
        app.await(FamilyBabyActivity.class);
        // both answers in: the children and the family members that allow adding one
        app.until(() -> ((ListView) app.find("familyBabyListView")).getChildCount() > 0
                && (boolean) ReflectionHelpers.getField(app.current(), "tag"), 10000);
    }

    /** A view's text in the n-th shown row of a list. */
    private String row(String list, int n, String id) {
        // getChildAt counts the rows currently shown, not adapter positions. The view id is
        // resolved from its name at run time, so any row layout id can be passed as a string.
        View row = ((ListView) app.find(list)).getChildAt(n);
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }

    private StudentBean child(int n) {
        // Reads the adapter item rather than a shown row, so it also works for a row that has been
        // scrolled off screen.
        return ((FamilyBabyBean) ((ListView) app.find("familyBabyListView")).getAdapter().getItem(n)).getStudent();
    }

    /**
     * Looks in the server's own student records, which shows what the app actually sent. It
     * returns the field of the first student with that name, or null if there is none.
     */
    private String studentField(String name, String field) {
        for (Object student : server.state().students) {
            if (name.equals(ReflectionHelpers.getField(student, "name"))) {
                return ReflectionHelpers.getField(student, field);
            }
        }
        return null;
    }

    /** The child's photo, taken with the camera in the photo screen's child mode: its upload key. */
    private String takePhoto() throws Exception {
        // The photo screen needs its upload token before an upload can work, so the test waits for
        // it in ACache. After the picked file is supplied, the key of the finished upload appears
        // under "babyPic". Going back returns to the add/edit screen with the photo kept.
        app.tap("ciclePhoto");
        app.await(MinePhotoActivity.class);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // the upload token is in
        app.until(() -> cache.getAsString("uploadToken") != null, 5000);
        app.tap("caidanTV");
        app.tap("btn_camera");
        app.file(picture().getPath());
        assertTrue(app.until(() -> cache.getAsString("babyPic") != null, 5000));
        String key = cache.getAsString("babyPic");
        app.back();
        app.await(AddBabyActivity.class);
        return key;
    }

    /**
     * The first row shows the first seed child in full, and the second row shows the hint for a
     * child with no courses. The dismissed hint rl_he stays gone after leaving the list and
     * opening it again.
     */
    @Test
    public void listShowsEachChildAndTheHintOnce() {
        children();
        assertEquals("明明", row("familyBabyListView", 0, "nickNameTV"));
        assertEquals("学习负责人:妈妈", row("familyBabyListView", 0, "chairNameTV"));
        assertEquals("男", row("familyBabyListView", 0, "sexType"));
        assertEquals("2017.03.12", row("familyBabyListView", 0, "birthTV"));
        assertEquals("1", row("familyBabyListView", 0, "courseCountTV"));
        assertEquals("学习负责人:爸爸", row("familyBabyListView", 1, "chairNameTV"));
        assertEquals("女", row("familyBabyListView", 1, "sexType"));
        assertEquals("暂无在读课程，去看看学习机构", row("familyBabyListView", 1, "courseTV"));
        app.tap("rl_he");
        assertEquals(null, app.find("rl_he"));
        app.back();
        app.tap("familyBabyReaLay");
        app.await(FamilyBabyActivity.class);
        assertEquals(null, app.find("rl_he"));
    }

    @Test
    public void aFamilyWithoutChildrenSeesNone() {
        // This account's family has no children, so the list shows its empty-state text instead of
        // rows.
        loginAs("13800138002");
        app.tap("tab_mine");
        app.tap("familyBabyReaLay");
        app.await(FamilyBabyActivity.class);
        app.until(() -> "暂无孩子".equals(app.text("tv_nodata")), 10000);
        assertEquals("暂无孩子", app.text("tv_nodata"));
    }

    @Test
    public void childIsAddedAfterEachRequiredFieldWithPhotoAndResponsibleMember() throws Exception {
        children();
        app.tap("caidanTV");
        app.await(AddBabyActivity.class);
        // The missing-field toasts in the order the screen checks them. Each pass taps save,
        // expects the toast for the first field still empty, and then fills just that field. For
        // example, pass 0 expects the name toast and fills the name and nickname, so pass 1 meets
        // the gender toast. The last pass fills the colour and leaves nothing missing.
        String[] missing = {"请输入姓名", "请选择性别", "请选择生日", "请学习负责人", "请学习宝宝偏好色"};
        for (int field = 0; field < missing.length; field++) {
            app.tap("caidanTV");
            assertEquals(missing[field], AppDriver.toastText());
            switch (field) {
                case 0:
                    app.tap("nameRealay");
                    app.type("nameET", "张小天");
                    app.tap("nickRealay");
                    app.type("nickeET", "天天");
                    break;
                case 1:
                    app.tap("telRealy");
                    app.tap("manTV");
                    break;
                case 2:
                    app.tap("birthRealy");
                    // The year wheel of the date picker is found by its shown value, which is the
                    // current year, and set to 2020. This is why the stored birthday starts
                    // "2020-".
                    app.type(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "2020");
                    app.tap("tv_finish");
                    break;
                case 3:
                    app.tap("charityRealy");
                    app.await(AddBabyChairActivity.class);
                    // Only the two accepted members are listed, and the first is marked by
                    // default. Choosing row 1 shows that member on the add screen. The saved
                    // record later carries that member's phone and userType "0".
                    app.until(() -> ((ListView) app.find("lv_multipleChoice")).getChildCount() == 2, 10000);
                    // the accepted members only, the first one chosen
                    assertEquals(2, ((ListView) app.find("lv_multipleChoice")).getCount());
                    assertEquals(View.VISIBLE, ((ListView) app.find("lv_multipleChoice")).getChildAt(0).findViewById(com.rennevio.parent.R.id.iv_image1).getVisibility());
                    app.item("lv_multipleChoice", 1);
                    app.tap("caidanTV");
                    app.await(AddBabyActivity.class);
                    assertEquals("爸爸", app.text("chairNameTV"));
                    break;
                default:
                    app.tap("colorRealy");
                    // Colour swatch 3, which is stored as "#5fe552".
                    app.tap("ciclePhoto3");
            }
        }
        String key = takePhoto();
        // The server keeps the uploaded file under the key the app received.
        assertNotNull(server.state().files.get(key));
        app.tap("caidanTV");
        app.await(FamilyBabyActivity.class);
        assertEquals("添加成功", AppDriver.toastText());
        // The list grows from the seed's two children to three, and the new child is at index 2.
        app.until(() -> ((ListView) app.find("familyBabyListView")).getCount() == 3, 10000);
        assertEquals("天天", child(2).getNickname());
        assertEquals(key, studentField("张小天", "img"));
        assertEquals("1", studentField("张小天", "sex"));
        assertTrue(studentField("张小天", "birthday").startsWith("2020-"));
        assertEquals("#5fe552", studentField("张小天", "colour"));
        assertEquals("13800138001", studentField("张小天", "userPhone"));
        assertEquals("0", studentField("张小天", "userType"));
        // the home tab has the new child too
        assertTrue(SpUtil.getString(RuntimeEnvironment.getApplication(), "byby", "").contains("张小天"));
    }

    @Test
    public void childIsEditedKeepingItsResponsibleMemberAndTheAgeFollowsTheBirthday() {
        children();
        app.tap("张小美");
        app.await(AddBabyActivity.class);
        assertEquals("美美", app.text("nickeET"));
        assertEquals("爸爸", app.text("chairNameTV"));
        app.tap("charityRealy");
        app.await(AddBabyChairActivity.class);
        app.until(() -> ((ListView) app.find("lv_multipleChoice")).getChildCount() == 2, 10000);
        // the child's responsible member is the one chosen
        assertEquals(View.VISIBLE, ((ListView) app.find("lv_multipleChoice")).getChildAt(1).findViewById(com.rennevio.parent.R.id.iv_image1).getVisibility());
        app.tap("finishLinearLayout");
        app.await(AddBabyActivity.class);
        // born six years ago tomorrow: still five
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -6);
        born.add(Calendar.DATE, 1);
        app.tap("birthRealy");
        // The picker wheels are found by the values they show for the seed birthday and then
        // replaced. The month has 1 added because Calendar months count from 0.
        app.type("2019", String.valueOf(born.get(Calendar.YEAR)));
        app.type("8", String.valueOf(born.get(Calendar.MONTH) + 1));
        app.type("20", String.valueOf(born.get(Calendar.DATE)));
        app.tap("tv_finish");
        // The screen and the server both hold the birthday in yyyy-MM-dd form.
        String birthday = new SimpleDateFormat("yyyy-MM-dd").format(born.getTime());
        assertEquals(birthday, app.text("birthTV"));
        app.type("nickeET", "小美");
        app.tap("caidanTV");
        app.await(FamilyBabyActivity.class);
        assertEquals("修改成功", AppDriver.toastText());
        app.until(() -> "5岁".equals(row("familyBabyListView", 1, "ageTV")), 10000);
        assertEquals("5岁", row("familyBabyListView", 1, "ageTV"));
        assertEquals("小美", studentField("张小美", "nickname"));
        assertEquals(birthday, studentField("张小美", "birthday"));
        assertEquals("0", studentField("张小美", "userType"));
    }

    @Test
    public void anEditTheServerRefusesSaysSoAndCanBeSentAgain() throws Exception {
        children();
        app.tap("张小美");
        app.await(AddBabyActivity.class);
        String key = takePhoto();
        // meanwhile the child has gone from the family
        stubserver.State.Student child = server.state().students.remove(1);
        app.tap("caidanTV");
        assertTrue(app.until(() -> "修改失败".equals(AppDriver.toastText()), 5000));
        server.state().students.add(child);
        app.tap("caidanTV");
        app.await(FamilyBabyActivity.class);
        assertEquals("修改成功", AppDriver.toastText());
        // sent again with the photo just taken
        assertEquals(key, studentField("张小美", "img"));
    }

    @Test
    public void mergeNeedsAChoiceAndMovesTheCourses() {
        children();
        // Merging is refused until a child is chosen. After the merge the list keeps one child,
        // and that child holds the course.
        app.tap("mergeBtn");
        app.await(MergeActivity.class);
        app.until(() -> ((ListView) app.find("mListView")).getChildCount() > 0, 10000);
        assertEquals("张小美", row("mListView", 0, "relationNameTV"));
        app.tap("confirmBtn");
        assertEquals("请选择宝宝", AppDriver.toastText());
        app.item("mListView", 0);
        app.tap("confirmBtn");
        app.await(FamilyBabyActivity.class);
        assertEquals("合并宝宝课程成功", AppDriver.toastText());
        app.until(() -> ((ListView) app.find("familyBabyListView")).getCount() == 1, 10000);
        assertEquals(1, ((ListView) app.find("familyBabyListView")).getCount());
        assertEquals("张小美", child(0).getName());
        assertEquals("1", row("familyBabyListView", 0, "courseCountTV"));
    }

    @Test
    public void coursesShowTheirInstitutionClassAndTeacher() {
        children();
        app.tap("rl_zaidu");
        app.await(ReadingCourseActivity.class);
        assertEquals("彩虹艺术培训中心", app.text("tv_name"));
        assertEquals("创意美术", app.text("tv_kename"));
        assertEquals("美术A班", app.text("tv_keshi"));
        assertEquals("王丽", app.text("tv_thername"));
        // No activity takes the dial intent, so it lands in app.unhandled with the institution's
        // number.
        app.tap("callImageBtn");
        assertEquals(Intent.ACTION_DIAL, app.unhandled.getAction());
        assertEquals("tel:0755-86001234", app.unhandled.getDataString());
        app.tap("ll_oncli");
        app.await(InstitutionDetailsActivity.class);
    }

    @Test
    public void theChildsPhotoIsTheOneSaved() throws Exception {
        children();
        app.tap("张小明");
        app.await(AddBabyActivity.class);
        app.tap("ciclePhoto");
        app.await(MinePhotoActivity.class);
        app.waitFor(500);
        app.tap("caidanTV");
        app.tap("save_photo");
        assertEquals("图像保存成功", AppDriver.toastText());
        // Saving writes the shown picture to a subfolder of the public Pictures directory. Only
        // the first file listed is checked.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "易知鸟").listFiles();
        // the seed's photo of the child is #4ab0a0, the parent's avatar #d08a3c
        int rgb = ImageIO.read(saved[0]).getRGB(80, 60);
        // The shifts bind before the masks, so this reads red, then green. For #4ab0a0, red 0x4a
        // is below 0x80 and green 0xb0 is above 0x90, so it passes. For #d08a3c, red 0xd0 fails
        // the check.
        assertTrue(Integer.toHexString(rgb), (rgb >> 16 & 0xff) < 0x80 && (rgb >> 8 & 0xff) > 0x90);
    }

    @Test
    public void babyPhotoScreenUploadsAPickedPicture() throws Exception {
        loggedIn();
        // Starts the screen directly by class name. The 500 ms wait comes before opening its menu.
        // A picked picture is uploaded, and the upload is confirmed both by the toast and by the
        // server holding the file under the key cached as "babyPic".
        app.start("com.rennevio.parent.ui_activity.mine.baby.BabyPhotoActivity");
        app.await(BabyPhotoActivity.class);
        app.waitFor(500);
        app.tap("caidanTV");
        app.tap("btn_photo");
        app.file(picture().getPath());
        assertTrue(app.until(() -> "上传OK".equals(AppDriver.toastText()), 5000));
        assertNotNull(server.state().files.get(ACache.get(RuntimeEnvironment.getApplication()).getAsString("babyPic")));
    }
}
