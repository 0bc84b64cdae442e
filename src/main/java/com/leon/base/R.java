package com.leon.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_left = 2130771980;
        public static final int anim_right = 2130771981;
        public static final int dialog_in_anim = 2130772011;
        public static final int dialog_out_anim = 2130772012;
        public static final int dialog_top_in = 2130772015;
        public static final int dialog_top_out = 2130772016;
        public static final int down = 2130772017;
        public static final int up = 2130772052;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034147;
        public static final int color_101010 = 2131034164;
        public static final int grey_A6A6A6 = 2131034220;
        public static final int purple_200 = 2131034734;
        public static final int purple_500 = 2131034735;
        public static final int purple_700 = 2131034736;
        public static final int teal_200 = 2131034750;
        public static final int teal_700 = 2131034751;
        public static final int white = 2131034843;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131099798;
        public static final int dp_10 = 2131099799;
        public static final int dp_12 = 2131099801;
        public static final int dp_15 = 2131099802;
        public static final int dp_16 = 2131099803;
        public static final int dp_20 = 2131099805;
        public static final int dp_3 = 2131099806;
        public static final int dp_30 = 2131099807;
        public static final int dp_4 = 2131099808;
        public static final int dp_45 = 2131099809;
        public static final int dp_5 = 2131099810;
        public static final int dp_50 = 2131099811;
        public static final int dp_6 = 2131099812;
        public static final int dp_7 = 2131099815;
        public static final int dp_8 = 2131099816;
        public static final int dp_80 = 2131099817;
        public static final int home_book_margin = 2131099829;
        public static final int sp_16 = 2131100471;
        public static final int sp_18 = 2131100472;
        public static final int sp_20 = 2131100473;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_cover_btn_bg = 2131165570;
        public static final int back_black = 2131165577;
        public static final int bg_btn_classify_add = 2131165661;
        public static final int bg_edt_feedback = 2131165662;
        public static final int btn_bg_blue = 2131165667;
        public static final int btn_bg_creative = 2131165668;
        public static final int btn_bg_red = 2131165669;
        public static final int default_img = 2131165686;
        public static final int demo_dislike_icon = 2131165687;
        public static final int demo_mute = 2131165688;
        public static final int dialog_btn_bg = 2131165694;
        public static final int dislike_icon = 2131165695;
        public static final int ic_launcher_background = 2131165703;
        public static final int ic_launcher_foreground = 2131165704;
        public static final int loading_1 = 2131166275;
        public static final int loading_2 = 2131166276;
        public static final int loading_3 = 2131166277;
        public static final int loading_4 = 2131166278;
        public static final int loading_5 = 2131166279;
        public static final int loading_6 = 2131166280;
        public static final int loading_7 = 2131166281;
        public static final int loading_8 = 2131166282;
        public static final int loading_dialog_cycle_corner = 2131166283;
        public static final int loading_drawable = 2131166284;
        public static final int logo = 2131166285;
        public static final int mediation_btn_bg_creative = 2131166304;
        public static final int shape_corner_15_ffffff = 2131166346;
        public static final int shape_corner_15_solid_ffffff = 2131166347;
        public static final int shape_dialog_bg = 2131166355;
        public static final int shape_my_toast = 2131166360;
        public static final int shape_rectangle_0370ec = 2131166382;
        public static final int shape_rectangle_0c0c0c = 2131166383;
        public static final int shape_rectangle_999999 = 2131166384;
        public static final int shape_rectangle_eeeeee = 2131166385;
        public static final int shape_rectangle_f59503 = 2131166386;
        public static final int shape_rectangle_ffffff = 2131166387;
        public static final int shape_user_agree_dialog_cancel_bg = 2131166392;
        public static final int shape_user_agree_dialog_confirm_bg = 2131166393;
        public static final int splash = 2131166394;
        public static final int splash_bg = 2131166395;
        public static final int splash_progress_bg = 2131166396;
        public static final int tt_ad_cover_btn_begin_bg = 2131166425;
        public static final int tt_dislike = 2131166454;
        public static final int tt_mute = 2131166479;
        public static final int video = 2131166590;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_contentPanel = 2131230801;
        public static final int ad_layout = 2131230804;
        public static final int ad_title_creative_btn_layout = 2131230812;
        public static final int app_info = 2131230841;
        public static final int app_name = 2131230843;
        public static final int appname = 2131230848;
        public static final int appversion = 2131230849;
        public static final int author_name = 2131230853;
        public static final int back_iv = 2131230859;
        public static final int btn_commit = 2131230896;
        public static final int btn_listitem_creative = 2131230897;
        public static final int btn_listitem_remove = 2131230898;
        public static final int btn_listitem_stop = 2131230899;
        public static final int btn_notification = 2131230900;
        public static final int cancel_tv = 2131230915;
        public static final int close_tv = 2131230943;
        public static final int confirm_tv = 2131230954;
        public static final int content_tv = 2131230965;
        public static final int developername = 2131231003;
        public static final int edt_contact = 2131231032;
        public static final int edt_message = 2131231033;
        public static final int email_tv = 2131231035;
        public static final int fb_iv = 2131231046;
        public static final int feed_type = 2131231048;
        public static final int fl_content = 2131231057;
        public static final int function_desc_url = 2131231064;
        public static final int guide_iv = 2131231079;
        public static final int header_view = 2131231083;
        public static final int icon_source_layout = 2131231095;
        public static final int img_logo = 2131231100;
        public static final int img_rv = 2131231101;
        public static final int iv_listitem_dislike = 2131231131;
        public static final int iv_listitem_dislike_layout = 2131231132;
        public static final int iv_listitem_icon = 2131231134;
        public static final int iv_listitem_image = 2131231135;
        public static final int iv_listitem_image1 = 2131231136;
        public static final int iv_listitem_image2 = 2131231137;
        public static final int iv_listitem_image3 = 2131231138;
        public static final int iv_listitem_video = 2131231139;
        public static final int layout_image_group = 2131231763;
        public static final int listitem_ad_compliance_layout = 2131231775;
        public static final int package_size = 2131231896;
        public static final int permissionlist = 2131231919;
        public static final int permissions_content = 2131231920;
        public static final int permissions_url = 2131231921;
        public static final int permissionurl = 2131231922;
        public static final int privacy_agreement = 2131231939;
        public static final int privacyurl = 2131231941;
        public static final int progressBar1 = 2131231943;
        public static final int progress_bar = 2131231944;
        public static final int remove_iv = 2131231968;
        public static final int title_tv = 2131232158;
        public static final int toast_tv = 2131232159;
        public static final int tt_ad_logo = 2131232174;
        public static final int tv_agree = 2131232199;
        public static final int tv_cancel = 2131232206;
        public static final int tv_card_tag = 2131232207;
        public static final int tv_contact = 2131232208;
        public static final int tv_content = 2131232209;
        public static final int tv_listitem_ad_desc = 2131232218;
        public static final int tv_listitem_ad_source = 2131232219;
        public static final int tv_listitem_ad_title = 2131232220;
        public static final int tv_message = 2131232222;
        public static final int tv_message_number = 2131232223;
        public static final int tv_source_desc_layout = 2131232226;
        public static final int type_0_tv = 2131232229;
        public static final int type_1_tv = 2131232230;
        public static final int type_2_tv = 2131232231;
        public static final int type_3_tv = 2131232232;
        public static final int version_name = 2131232240;
        public static final int view_pager = 2131232252;
        public static final int web_view = 2131232266;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_app_looper_ad = 2131427357;
        public static final int activity_feedback = 2131427360;
        public static final int activity_guide = 2131427362;
        public static final int activity_main = 2131427365;
        public static final int activity_web = 2131427380;
        public static final int dialog_ad_complaint = 2131427401;
        public static final int dialog_loading = 2131427405;
        public static final int dialog_permission = 2131427410;
        public static final int dialog_user_agree = 2131427412;
        public static final int dialog_yes_no = 2131427413;
        public static final int fragment_guide = 2131427417;
        public static final int item_feedback_add = 2131427424;
        public static final int item_feedback_img = 2131427425;
        public static final int listitem_ad_compliance_layout = 2131428819;
        public static final int listitem_ad_download_btn_layout = 2131428820;
        public static final int listitem_ad_group_pic = 2131428821;
        public static final int listitem_ad_icon_source_layout = 2131428822;
        public static final int listitem_ad_large_pic = 2131428823;
        public static final int listitem_ad_large_video = 2131428824;
        public static final int listitem_ad_small_pic = 2131428825;
        public static final int listitem_ad_title_creative_btn_layout = 2131428826;
        public static final int listitem_ad_vertical_pic = 2131428827;
        public static final int mediation_activity_foreground = 2131428846;
        public static final int mediation_listitem_ad_download_btn_layout = 2131428847;
        public static final int mediation_listitem_ad_group_pic = 2131428848;
        public static final int mediation_listitem_ad_icon_source_layout = 2131428849;
        public static final int mediation_listitem_ad_large_pic = 2131428850;
        public static final int mediation_listitem_ad_large_video = 2131428851;
        public static final int mediation_listitem_ad_small_pic = 2131428852;
        public static final int mediation_listitem_ad_title_creative_btn_layout = 2131428853;
        public static final int mediation_listitem_ad_vertical_pic = 2131428854;
        public static final int widget_header_view = 2131428959;
        public static final int widget_my_toast = 2131428961;
        public static final int widget_splash_progressbar = 2131428962;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back_black = 2131558403;
        public static final int feedback_add_img = 2131558404;
        public static final int feedback_remove_img = 2131558405;
        public static final int ic_launcher = 2131558410;
        public static final int ic_launcher_round = 2131558411;
        public static final int personal_center_top_bg = 2131558474;
        public static final int user_agree_top_bg = 2131558500;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755038;
        public static final int email_content = 2131755060;

        private string() {
        }
    }

    public static final class style {
        public static final int AppLooperAdTransparentTheme = 2131820554;
        public static final int AppTheme = 2131820555;
        public static final int BottomDialogAnimation = 2131820823;
        public static final int CustomDialogAnimation = 2131820828;
        public static final int MyAppTheme = 2131820865;
        public static final int SplashTheme = 2131820938;
        public static final int Theme_BaseLibrary = 2131821080;
        public static final int TopDialogAnimation = 2131821264;
        public static final int TransparentTheme = 2131821266;
        public static final int dialog = 2131821621;
        public static final int dialog2 = 2131821622;
        public static final int loadingDialogStyle = 2131821633;
        public static final int splash_progress_style = 2131821636;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int bd_file_paths = 2131951618;
        public static final int data_extraction_rules = 2131951619;
        public static final int gdt_file_path = 2131951620;
        public static final int network_security_config = 2131951625;
        public static final int pangle_file_paths = 2131951626;
        public static final int provider_paths = 2131951627;

        private xml() {
        }
    }
}
