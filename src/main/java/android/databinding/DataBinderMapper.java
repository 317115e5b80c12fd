/*
 * Maps Android layout resources to their data-binding classes, and binding-property ids to their
 * names. A layout's root tag, such as "layout/activity_about_0", goes through getLayoutId to
 * become an R.layout id. That id then goes to getDataBinder, which calls the static bind method of
 * the matching binding class on the inflated view. convertBrIdToString turns a numeric property id
 * into its name by indexing the fixed array held in InnerBrLookup. The class keeps no instance
 * state, so one instance can serve every lookup, and each method answers an unrecognised layout,
 * tag or id with null or 0.
 */
package android.databinding;

import android.view.View;

import com.vellevia.cg.app.lib.databinding.LayoutLoadingBinding;
import com.rennevio.parent.R;
import com.rennevio.parent.databinding.ActivityAboutBinding;
import com.rennevio.parent.databinding.ActivityAccountEcurityBinding;
import com.rennevio.parent.databinding.ActivityCencelLeaveBinding;
import com.rennevio.parent.databinding.ActivityCouresDetailsBinding;
import com.rennevio.parent.databinding.ActivityFamilymemberBinding;
import com.rennevio.parent.databinding.ActivityHomeWorkDetailsBinding;
import com.rennevio.parent.databinding.ActivityHomeWorkSubmitBinding;
import com.rennevio.parent.databinding.ActivityInstitutionDetailsBinding;
import com.rennevio.parent.databinding.ActivityLearningInstitutionBinding;
import com.rennevio.parent.databinding.ActivityLeaveBinding;
import com.rennevio.parent.databinding.ActivityMakeupApplicationBinding;
import com.rennevio.parent.databinding.ActivityMakeupApplicationCencelBinding;
import com.rennevio.parent.databinding.ActivityMakeupStateActovityBinding;
import com.rennevio.parent.databinding.ActivityModifyPhoneBinding;
import com.rennevio.parent.databinding.ActivityNewMessageBinding;
import com.rennevio.parent.databinding.ActivityOperationBinding;
import com.rennevio.parent.databinding.ActivityQiandaoBinding;
import com.rennevio.parent.databinding.ActivityReadingCourseBinding;
import com.rennevio.parent.databinding.ActivityRemindSetBinding;
import com.rennevio.parent.databinding.ActivitySignBinding;
import com.rennevio.parent.databinding.ActivitySoundBinding;
import com.rennevio.parent.databinding.ActivitySplashBinding;
import com.rennevio.parent.databinding.ActivityTeacherCoureDetilsBinding;
import com.rennevio.parent.databinding.ActivityTheNotesBinding;
import com.rennevio.parent.databinding.ActivityUpdataPwdBinding;
import com.rennevio.parent.databinding.ActivityWebViewBinding;
import com.rennevio.parent.databinding.HomeworkoItemBinding;
import com.rennevio.parent.databinding.ItemBybyKengchengListviewBinding;
import com.rennevio.parent.databinding.ItemInstitutionShenqingBinding;
import com.rennevio.parent.databinding.ItemInstitutionShitiBinding;
import com.rennevio.parent.databinding.ItemJigouLianxiBinding;
import com.rennevio.parent.databinding.ItemLearningInstitutionBinding;
import com.rennevio.parent.databinding.ItemRedingCourseBinding;
import com.rennevio.parent.databinding.ItemTheNotesBinding;
import com.rennevio.parent.databinding.ItemTheNotesGridviewBinding;
import com.rennevio.parent.databinding.ItemTheacterDianpingBinding;
import com.rennevio.parent.databinding.LayoutWushujuBinding;
import com.rennevio.parent.databinding.LayoutWuwangluoBinding;
import com.rennevio.parent.databinding.SinginItemBinding;

/**
 * Unchecked-operation warnings are suppressed for the whole class. The class has package access,
 * so only code in android.databinding can name it, even though its constructor and one
 * getDataBinder overload are public.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper {
    /**
     * Static final int with a constant initializer, so Java treats it as a compile-time constant
     * and inlines the value 16 wherever it is read.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Does nothing; every table this class consults is static, so no instance needs setting up.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding object for a single inflated root view, chosen by its layout resource
     * id. The view and component are passed unchanged to the chosen class's static bind method,
     * which builds the binding. The result is typed only as ViewDataBinding, so callers cast it to
     * the concrete class that matches the layout they inflated.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be distinct compile-time constants, so two layouts resolving to the
        // same id would not compile. Adding a layout means adding a case here and a matching tag
        // case in getLayoutId; otherwise a tag lookup never leads to a binding.
        switch(layoutId) {
                // Each case pairs one layout id with the binding class for that layout, and
                // returns at once, so there is no fall-through between cases.
                case R.layout.activity_about:
                    return ActivityAboutBinding.bind(view, bindingComponent);
                case R.layout.activity_account_ecurity:
                    return ActivityAccountEcurityBinding.bind(view, bindingComponent);
                case R.layout.activity_cencel_leave:
                    return ActivityCencelLeaveBinding.bind(view, bindingComponent);
                case R.layout.activity_coures_details:
                    return ActivityCouresDetailsBinding.bind(view, bindingComponent);
                case R.layout.activity_familymember:
                    return ActivityFamilymemberBinding.bind(view, bindingComponent);
                case R.layout.activity_home_work_details:
                    return ActivityHomeWorkDetailsBinding.bind(view, bindingComponent);
                case R.layout.activity_home_work_submit:
                    return ActivityHomeWorkSubmitBinding.bind(view, bindingComponent);
                case R.layout.activity_institution_details:
                    return ActivityInstitutionDetailsBinding.bind(view, bindingComponent);
                case R.layout.activity_learning_institution:
                    return ActivityLearningInstitutionBinding.bind(view, bindingComponent);
                case R.layout.activity_leave:
                    return ActivityLeaveBinding.bind(view, bindingComponent);
                case R.layout.activity_makeup_application:
                    return ActivityMakeupApplicationBinding.bind(view, bindingComponent);
                case R.layout.activity_makeup_application_cencel:
                    return ActivityMakeupApplicationCencelBinding.bind(view, bindingComponent);
                case R.layout.activity_makeup_state_actovity:
                    return ActivityMakeupStateActovityBinding.bind(view, bindingComponent);
                case R.layout.activity_modify_phone:
                    return ActivityModifyPhoneBinding.bind(view, bindingComponent);
                case R.layout.activity_new_message:
                    return ActivityNewMessageBinding.bind(view, bindingComponent);
                case R.layout.activity_operation:
                    return ActivityOperationBinding.bind(view, bindingComponent);
                case R.layout.activity_qiandao:
                    return ActivityQiandaoBinding.bind(view, bindingComponent);
                case R.layout.activity_reading_course:
                    return ActivityReadingCourseBinding.bind(view, bindingComponent);
                case R.layout.activity_remind_set:
                    return ActivityRemindSetBinding.bind(view, bindingComponent);
                case R.layout.activity_sign:
                    return ActivitySignBinding.bind(view, bindingComponent);
                case R.layout.activity_sound:
                    return ActivitySoundBinding.bind(view, bindingComponent);
                case R.layout.activity_splash:
                    return ActivitySplashBinding.bind(view, bindingComponent);
                case R.layout.activity_teacher_coure_detils:
                    return ActivityTeacherCoureDetilsBinding.bind(view, bindingComponent);
                case R.layout.activity_the_notes:
                    return ActivityTheNotesBinding.bind(view, bindingComponent);
                case R.layout.activity_updata_pwd:
                    return ActivityUpdataPwdBinding.bind(view, bindingComponent);
                case R.layout.activity_web_view:
                    return ActivityWebViewBinding.bind(view, bindingComponent);
                case R.layout.homeworko_item:
                    return HomeworkoItemBinding.bind(view, bindingComponent);
                case R.layout.item_byby_kengcheng_listview:
                    return ItemBybyKengchengListviewBinding.bind(view, bindingComponent);
                case R.layout.item_institution_shenqing:
                    return ItemInstitutionShenqingBinding.bind(view, bindingComponent);
                case R.layout.item_institution_shiti:
                    return ItemInstitutionShitiBinding.bind(view, bindingComponent);
                case R.layout.item_jigou_lianxi:
                    return ItemJigouLianxiBinding.bind(view, bindingComponent);
                case R.layout.item_learning_institution:
                    return ItemLearningInstitutionBinding.bind(view, bindingComponent);
                case R.layout.item_reding_course:
                    return ItemRedingCourseBinding.bind(view, bindingComponent);
                case R.layout.item_the_notes:
                    return ItemTheNotesBinding.bind(view, bindingComponent);
                case R.layout.item_the_notes_gridview:
                    return ItemTheNotesGridviewBinding.bind(view, bindingComponent);
                case R.layout.item_theacter_dianping:
                    return ItemTheacterDianpingBinding.bind(view, bindingComponent);
                // This binding class comes from a separate library package, yet it is selected
                // through this app's R.layout id, so the library layout is reached through the
                // app's own resource table.
                case R.layout.layout_loading:
                    return LayoutLoadingBinding.bind(view, bindingComponent);
                case R.layout.layout_wushuju:
                    return LayoutWushujuBinding.bind(view, bindingComponent);
                case R.layout.layout_wuwangluo:
                    return LayoutWuwangluoBinding.bind(view, bindingComponent);
                case R.layout.singin_item:
                    return SinginItemBinding.bind(view, bindingComponent);
        }
        // Any layout id without a case yields null rather than an exception. That includes 0,
        // which getLayoutId returns for an unknown tag, so callers must check for null before
        // using the binding.
        return null;
    }

    /**
     * Overload for layouts whose root is several views. It ignores all three arguments and returns
     * null for every layout id, including the ids the single-view overload handles.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view tag into a layout id, or 0 when the tag is null or not listed. Tags take
     * the form "layout/<layout name>_0", so "layout/activity_about_0" yields
     * R.layout.activity_about, while "layout/activity_about_1" matches no case text and yields 0.
     */
    int getLayoutId(String tag) {
        // Null is checked first because calling hashCode on null would throw NullPointerException.
        // 0 works as the not-found value because Android never assigns 0 as a resource id.
        if (tag == null) {
            return 0;
        }
        // Switching on the String hash lets one int comparison pick the single candidate case,
        // instead of comparing the tag with every listed string in turn.
        final int code = tag.hashCode();
        // The cases appear in ascending order of hash value. That order only helps a reader find
        // where a new case belongs; it has no effect on behaviour.
        switch(code) {
            // A case is reached only when the tag's hashCode equals its label. If a label differs
            // from the hash of the string it tests, that tag can never be found and returns 0.
            // Distinct strings can share a hash, so the equals test confirms the exact text. A tag
            // that matches the hash but not the text breaks out of the switch. Every case below
            // follows this same pattern.
            case -2096288938: {
                if(tag.equals("layout/activity_makeup_application_0")) {
                    return R.layout.activity_makeup_application;
                }
                // Break rather than return 0 here, so every failed match leaves through the single
                // not-found return at the end.
                break;
            }
            case -1969215107: {
                if(tag.equals("layout/item_the_notes_0")) {
                    return R.layout.item_the_notes;
                }
                break;
            }
            case -1876652721: {
                if(tag.equals("layout/item_learning_institution_0")) {
                    return R.layout.item_learning_institution;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return R.layout.activity_about;
                }
                break;
            }
            case -1451714745: {
                if(tag.equals("layout/activity_account_ecurity_0")) {
                    return R.layout.activity_account_ecurity;
                }
                break;
            }
            case -1315142519: {
                if(tag.equals("layout/homeworko_item_0")) {
                    return R.layout.homeworko_item;
                }
                break;
            }
            case -874500636: {
                if(tag.equals("layout/activity_remind_set_0")) {
                    return R.layout.activity_remind_set;
                }
                break;
            }
            case -748740095: {
                if(tag.equals("layout/activity_institution_details_0")) {
                    return R.layout.activity_institution_details;
                }
                break;
            }
            case -596379273: {
                if(tag.equals("layout/item_byby_kengcheng_listview_0")) {
                    return R.layout.item_byby_kengcheng_listview;
                }
                break;
            }
            case -528686147: {
                if(tag.equals("layout/activity_leave_0")) {
                    return R.layout.activity_leave;
                }
                break;
            }
            case -528326209: {
                if(tag.equals("layout/activity_updata_pwd_0")) {
                    return R.layout.activity_updata_pwd;
                }
                break;
            }
            case -503687331: {
                if(tag.equals("layout/layout_loading_0")) {
                    return R.layout.layout_loading;
                }
                break;
            }
            case -459973019: {
                if(tag.equals("layout/activity_modify_phone_0")) {
                    return R.layout.activity_modify_phone;
                }
                break;
            }
            case -368889290: {
                if(tag.equals("layout/activity_coures_details_0")) {
                    return R.layout.activity_coures_details;
                }
                break;
            }
            case -278202778: {
                if(tag.equals("layout/layout_wuwangluo_0")) {
                    return R.layout.layout_wuwangluo;
                }
                break;
            }
            case 56352927: {
                if(tag.equals("layout/item_theacter_dianping_0")) {
                    return R.layout.item_theacter_dianping;
                }
                break;
            }
            case 100081058: {
                if(tag.equals("layout/activity_home_work_submit_0")) {
                    return R.layout.activity_home_work_submit;
                }
                break;
            }
            case 188263727: {
                if(tag.equals("layout/item_the_notes_gridview_0")) {
                    return R.layout.item_the_notes_gridview;
                }
                break;
            }
            case 246541293: {
                if(tag.equals("layout/activity_operation_0")) {
                    return R.layout.activity_operation;
                }
                break;
            }
            case 462094970: {
                if(tag.equals("layout/activity_familymember_0")) {
                    return R.layout.activity_familymember;
                }
                break;
            }
            case 602856569: {
                if(tag.equals("layout/activity_sign_0")) {
                    return R.layout.activity_sign;
                }
                break;
            }
            case 697109804: {
                if(tag.equals("layout/activity_web_view_0")) {
                    return R.layout.activity_web_view;
                }
                break;
            }
            case 737856371: {
                if(tag.equals("layout/activity_qiandao_0")) {
                    return R.layout.activity_qiandao;
                }
                break;
            }
            case 740597226: {
                if(tag.equals("layout/activity_reading_course_0")) {
                    return R.layout.activity_reading_course;
                }
                break;
            }
            case 768285322: {
                if(tag.equals("layout/singin_item_0")) {
                    return R.layout.singin_item;
                }
                break;
            }
            case 780794042: {
                if(tag.equals("layout/activity_home_work_details_0")) {
                    return R.layout.activity_home_work_details;
                }
                break;
            }
            case 830814574: {
                if(tag.equals("layout/activity_new_message_0")) {
                    return R.layout.activity_new_message;
                }
                break;
            }
            case 992301362: {
                if(tag.equals("layout/activity_cencel_leave_0")) {
                    return R.layout.activity_cencel_leave;
                }
                break;
            }
            case 1115746419: {
                if(tag.equals("layout/item_reding_course_0")) {
                    return R.layout.item_reding_course;
                }
                break;
            }
            case 1189534969: {
                if(tag.equals("layout/activity_the_notes_0")) {
                    return R.layout.activity_the_notes;
                }
                break;
            }
            case 1332431999: {
                if(tag.equals("layout/activity_makeup_state_actovity_0")) {
                    return R.layout.activity_makeup_state_actovity;
                }
                break;
            }
            case 1432743129: {
                if(tag.equals("layout/activity_teacher_coure_detils_0")) {
                    return R.layout.activity_teacher_coure_detils;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            }
            case 1582090820: {
                if(tag.equals("layout/item_jigou_lianxi_0")) {
                    return R.layout.item_jigou_lianxi;
                }
                break;
            }
            case 1609712302: {
                if(tag.equals("layout/item_institution_shenqing_0")) {
                    return R.layout.item_institution_shenqing;
                }
                break;
            }
            case 1657836588: {
                if(tag.equals("layout/item_institution_shiti_0")) {
                    return R.layout.item_institution_shiti;
                }
                break;
            }
            case 1693394965: {
                if(tag.equals("layout/activity_sound_0")) {
                    return R.layout.activity_sound;
                }
                break;
            }
            case 1854574281: {
                if(tag.equals("layout/activity_makeup_application_cencel_0")) {
                    return R.layout.activity_makeup_application_cencel;
                }
                break;
            }
            case 1876767694: {
                if(tag.equals("layout/layout_wushuju_0")) {
                    return R.layout.layout_wushuju;
                }
                break;
            }
            case 2093749331: {
                if(tag.equals("layout/activity_learning_institution_0")) {
                    return R.layout.activity_learning_institution;
                }
                break;
            }
        }
        // Reached for tags whose hash matches no case label, or whose text failed the equals check
        // inside a matching case.
        return 0;
    }

    /**
     * Turns a binding-property id into its name by using the id directly as an index into
     * InnerBrLookup.sKeys. With the 53 entries listed there, id 5 returns "binding" and id 52
     * returns "vertify_btn_content", while 53 or -1 returns null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked, so negative ids and ids past the end return null instead of
        // raising ArrayIndexOutOfBoundsException. The upper bound follows the array length, so it
        // stays correct when names are added.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the array element itself. A valid id never gives null here, because every listed
        // entry is a string literal.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested holder that keeps the name table apart from the mapper. As a static nested class, it
     * is initialized and its array built when sKeys is first read, which happens on the first
     * in-range check in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the property id, so index 0 is "_all". The entries are in
         * ascending Java String order: underscore names sort before lowercase ones, and uppercase
         * letters before lowercase, as in "imgUrl" before "imgheight". Inserting or removing a
         * name shifts the id of every later name, so any ids used elsewhere must change with it.
         */
        static String[] sKeys = new String[]{
            "_all",
            "_code_edit",
            "_register_click",
            "_send_code_click",
            "addsgin",
            "binding",
            "birthday",
            "childbean",
            "code",
            "colour",
            "context",
            "contextBean",
            "data",
            "familyId",
            "familyType",
            "id",
            "img",
            "imgUrl",
            "imgheight",
            "imgwidth",
            "lectureDesc",
            "lectureImg",
            "lectureImgs",
            "lectureName",
            "lectures",
            "listChildCourse",
            "loginnean",
            "message",
            "name",
            "nickname",
            "oldpwd",
            "ordPhone",
            "pensenter",
            "penserter",
            "persenter",
            "personmodel",
            "phone",
            "position",
            "presenter",
            "pwd",
            "pwds",
            "result",
            "rongcloudToken",
            "sex",
            "status",
            "student",
            "taskReviews",
            "token",
            "type",
            "userPhone",
            "userType",
            "usermodif",
            "vertify_btn_content"};
    }
}
