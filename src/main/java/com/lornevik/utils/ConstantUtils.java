/*
 * Collects shared constants in one class with no behaviour: short lowercase string keys, and int
 * codes that fall into small sets such as honour types, layout styles, edit or create tags,
 * evaluation types, statistics views and request codes. Every field is static final with a
 * constant initializer, so each is a compile-time constant and code reading it must be rebuilt
 * when a value changes. A string key must be spelled the same wherever a value is stored under it
 * and read back. Change a key's text only together with every reader; the field can be renamed
 * freely.
 */
package com.lornevik.utils;

public class ConstantUtils {
    public static final String SHARE_UPLOAD_NAME = "share_upload";
    public static final String RESULT_DATA = "result_data";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_DATA_LIST = "data_list";
    public static final String EXTRA_GRADE = "grade";
    //学生小红花
    public static final int EXTRA_HONOUR_TYPE_SUN_BABY = 1;
    //优秀班级
    public static final int EXTRA_HONOUR_TYPE_EXCELLENT_CLASS = 2;
    //自定义
    public static final int EXTRA_HONOUR_TYPE_SELF_3 = 3;

    /**
     * String key paired in name with the int honour codes 1 to 3 just above; the key and the codes
     * are separate values and never compare equal.
     */
    public static final String EXTRA_HONOUR_TYPE = "honour_type";
    public static final String EXTRA_HONOUR_BEAN = "honour_bean";
    public static final String EXTRA_HONOUR_BEAN_LIST = "honour_bean_list";
    public static final String EXTRA_DISCIPLINE_BEAN = "discipline_bean";
    public static final String EXTRA_CLASS_BEAN = "class_bean";
    public static final String EXTRA_EVA_BEAN = "eva_bean";
    public static final String EXTRA_EVA_OPTION_BEAN = "eva_option_bean";
    //日期
    public static final String EXTRA_DATE1 = "date_1";
    public static final String EXTRA_DATE2 = "date_2";
    public static final String EXTRA_HONOUR_CODE = "honour_code";
    public static final String EXTRA_DISCIPLINE_CODE = "discipline_code";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IMG_URL = "img_url";
    public static final String EXTRA_SUCCESS = "success";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_IS_PRAISE = "is_praise";

    public static final String EXTRA_STUDENT_ID = "student_id";

    public static final String EXTRA_CLASS_ID = "class_id";
    public static final String EXTRA_CLASS_NAME = "class_name";
    /**
     * Style codes 1 to 3 are distinct only within this group. The values 1 and 2 also appear among
     * the honour, tag and statistics codes, so a bare int only has meaning once its group is
     * known.
     */
    public static final int EXTRA_STYLE_HOR = 1;
    public static final int EXTRA_STYLE_VER = 2;
    public static final int EXTRA_STYLE_OVER = 3;


    /**
     * Classes are addressed by several separate keys here and above (class_id, class_name,
     * class_code, class_pos, class_bean); they name different values and are not interchangeable.
     */
    public static final String EXTRA_CLASS_CODE = "class_code";
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_GROUP_NAME = "group_name";
    public static final String EXTRA_STUDENT_NAME = "student_name";

    /**
     * These key strings put list_ first while the field names put LIST last, so the string cannot
     * be rebuilt from the field name.
     */
    public static final String EXTRA_GROUP_STUDENTS_LIST = "list_group_student";
    public static final String EXTRA_STUDENT_LIST = "list_student";
    public static final String EXTRA_REMOVE_STUDENT_LIST = "remove_list_student";
    public static final String EXTRA_REMOVE = "remove";
    //班级选中位置
    public static final String EXTRA_CLASS_POS = "class_pos";
    //向子fragment传数据
    public static final String EXTRA_BUNDLE = "bundle";
    public static final String EXTRA_SCORE = "score";

    public static final String EXTRA_USER_LOGO = "user_logo";
    public static final String EXTRA_TAG = "extra_tag";
    public static final String EXTRA_IS_INTEREST = "is_interest";
    /**
     * The field name and its key string are spelled differently, so refer to this constant rather
     * than retyping either form.
     */
    public static final String EXTRA_REWORD_BEAN = "reward_bean";


    public static final String EXTRA_GROUP_BEAN = "group_bean";
    public static final String EXTRA_USER_TYPE = "user_type";
    public static final String EXTRA_USER_MENU = "user_menu";
    public static final String EXTRA_USER_BEAN = "user_bean";
    public static final String EXTRA_PLAN_BEAN = "plan_bean";
    public static final String EXTRA_MAIN_BEAN = "main_bean";
    public static final String EXTRA_STUDENT_IDS = "student_ids";
    public static final String EXTRA_REPORT_BEAN = "report_bean";
    public static final String EXTRA_DISCIPLINE_NAME = "discipline_name";
    public static final String EXTRA_DISCIPLINE_DATA = "discipline_data";

    /**
     * Edit is 1 and create is 2. These numbers overlap with the style and honour codes, so compare
     * them only with values known to be tags.
     */
    public static final int EXTRA_TAG_EDIT = 1;
    public static final int EXTRA_TAG_CREATE = 2;
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";


    /**
     * The evaluation type codes that follow start at 0, unlike the other code groups here. That
     * makes 0 a real type and not the default value of an unset int field.
     */
    public static final String EXTRA_EVA_TYPE = "eva_type";

    public static final int EXTRA_EVA_TYPE_CLASS = 0;

    public static final int EXTRA_EVA_TYPE_ACTION = 1;

    public static final int EXTRA_EVA_TYPE_POST = 2;

    public static final int EXTRA_EVA_TYPE_ON_DUTY = 3;
    /**
     * Statistics view codes follow declaration order starting at 1.
     */
    public static final int EXTRA_DATA_STATISTICS_PLATFORM_LIVENESS = 1;
    public static final int EXTRA_DATA_STATISTICS_FLOW_LIVENESS = 2;
    public static final int EXTRA_DATA_STATISTICS_SUN_BABY = 3;
    public static final int EXTRA_DATA_STATISTICS_HONOUR_CLASS = 4;
    public static final int EXTRA_DATA_STATISTICS_DISCIPLINE = 5;
    public static final int EXTRA_DATA_MIX_EVA_SCORE_REPORT = 6;
    public static final int EXTRA_DATA_MIX_EVA_DISCIPLINE = 7;
    public static final int EXTRA_DATA_MIX_EVA_END = 8;
    public static final int EXTRA_DATA_GROW_UP_MANUAL = 8;

    //申请code
    public static final int REQUEST_PERMISSION = 10010;
    /**
     * The request codes 10010, 1003 and 100 are all different. A new request code has to avoid
     * these values so that its results can be told apart.
     */
    public static final int REQUEST_REVOKE = 1003;

    public static final int REQUEST_EDIT_EXTRA_CLASS = 100;
    public static final String EXTRA_IS_ALL_CLASS = "is_all_class";
    public static final String EXTRA_IGNORE_CLASS = "ignore_class";
}
