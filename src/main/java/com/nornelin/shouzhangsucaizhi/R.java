package com.nornelin.shouzhangsucaizhi;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static final int ColorArray = 0x7f030000;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;
        public static final int main_status_bar_color = 0x7f06005f;
        public static final int start_status_bar_color = 0x7f0600c6;
        public static final int start_status_bar_color_normal = 0x7f0600c7;
        public static final int teal_200 = 0x7f0600ce;
        public static final int teal_700 = 0x7f0600cf;
        public static final int vip_status_bar_color = 0x7f0600d4;
        public static final int white = 0x7f0600d5;
    }

    public static final class drawable {
        private drawable() {}

        public static final int activity_cancel_account_notice_bg = 0x7f080055;
        public static final int btn_confirm_bg = 0x7f08005c;
        public static final int btn_login_out_bg = 0x7f08005d;
        public static final int btn_open_vip_bg = 0x7f08005e;
        public static final int cancel_account_dialog_bg = 0x7f080061;
        public static final int edit_cursor_bg = 0x7f080067;
        public static final int feed_back_edit_bg = 0x7f080068;
        public static final int ic_add_disable = 0x7f080069;
        public static final int ic_add_enable = 0x7f08006a;
        public static final int ic_product_select = 0x7f080072;
        public static final int ic_reduce_disable = 0x7f080073;
        public static final int ic_reduce_enable = 0x7f080074;
        public static final int item_template_bg = 0x7f080075;
        public static final int item_template_image_bg = 0x7f080076;
        public static final int item_template_text_bg = 0x7f080077;
        public static final int logout_dialog_bg = 0x7f080078;
        public static final int main_bg = 0x7f080079;
        public static final int open_vip_dialog_bg = 0x7f08009d;
        public static final int open_vip_price_bg = 0x7f08009e;
        public static final int open_vip_success_dialog_bg = 0x7f08009f;
        public static final int selector_add = 0x7f0800a0;
        public static final int selector_button_login = 0x7f0800a1;
        public static final int selector_checkbox = 0x7f0800a2;
        public static final int selector_pay_channel_checkbox = 0x7f0800a3;
        public static final int selector_reduce = 0x7f0800a4;
        public static final int selector_send_verify_code = 0x7f0800a5;
        public static final int shape_bg_black_half = 0x7f0800a6;
        public static final int shape_bg_blue_half = 0x7f0800a7;
        public static final int shape_bg_bound_corner = 0x7f0800a8;
        public static final int shape_bg_half_6695cdff = 0x7f0800a9;
        public static final int shape_bg_login = 0x7f0800aa;
        public static final int shape_bg_vip_status = 0x7f0800ab;
        public static final int shape_bg_white_corner_10dp = 0x7f0800ac;
        public static final int shape_product_forever_normal = 0x7f0800ad;
        public static final int shape_product_forever_select = 0x7f0800ae;
        public static final int shape_product_week_normal = 0x7f0800af;
        public static final int shape_product_week_select = 0x7f0800b0;
        public static final int shape_select_color_dialog_bg = 0x7f0800b1;
        public static final int shape_select_pay_channel_dialog_bg = 0x7f0800b2;
        public static final int shape_top_corner_10dp = 0x7f0800b3;
        public static final int user_center_bottom_bg = 0x7f0800c4;
        public static final int user_center_head_bg = 0x7f0800c5;
    }

    public static final class id {
        private id() {}

        public static final int btn_cancel = 0x7f090062;
        public static final int btn_confirm = 0x7f090063;
        public static final int btn_confirm_pay = 0x7f090064;
        public static final int btn_feed_back = 0x7f090065;
        public static final int btn_login = 0x7f090066;
        public static final int btn_logout = 0x7f090067;
        public static final int btn_open_vip = 0x7f090068;
        public static final int btn_save_to_gallery = 0x7f090069;
        public static final int check_box_ali = 0x7f090073;
        public static final int check_box_weixin = 0x7f090074;
        public static final int checkbox = 0x7f090075;
        public static final int color_image = 0x7f090084;
        public static final int edit_content = 0x7f0900b4;
        public static final int edit_phone = 0x7f0900b5;
        public static final int edit_verify_code = 0x7f0900b7;
        public static final int frame_login_vip = 0x7f0900cb;
        public static final int frame_normal = 0x7f0900cc;
        public static final int image_add = 0x7f0900e5;
        public static final int image_back = 0x7f0900e6;
        public static final int image_close = 0x7f0900e7;
        public static final int image_cover = 0x7f0900e8;
        public static final int image_head = 0x7f0900e9;
        public static final int image_marker = 0x7f0900ea;
        public static final int image_reduce = 0x7f0900eb;
        public static final int image_vip_status = 0x7f0900ec;
        public static final int img_back = 0x7f0900ed;
        public static final int img_clear = 0x7f0900ee;
        public static final int img_me = 0x7f0900ef;
        public static final int img_vip = 0x7f0900f0;
        public static final int iv_bg = 0x7f0900ff;
        public static final int iv_close = 0x7f090100;
        public static final int iv_head = 0x7f090101;
        public static final int linear_bottom = 0x7f09010c;
        public static final int linear_export_pdf = 0x7f09010d;
        public static final int linear_login = 0x7f09010e;
        public static final int linear_pay_channel_ali = 0x7f09010f;
        public static final int linear_pay_channel_wechat = 0x7f090110;
        public static final int linear_print = 0x7f090111;
        public static final int linear_privacy = 0x7f090112;
        public static final int llt_vip = 0x7f090115;
        public static final int recycler = 0x7f090176;
        public static final int recycler_color = 0x7f090177;
        public static final int root_view = 0x7f09017d;
        public static final int tab_indicator = 0x7f0901d7;
        public static final int text_agree_policy = 0x7f0901f0;
        public static final int text_background_color = 0x7f0901f1;
        public static final int text_cancel = 0x7f0901f2;
        public static final int text_cancel_account = 0x7f0901f3;
        public static final int text_cancel_apply_time = 0x7f0901f4;
        public static final int text_cancel_info = 0x7f0901f5;
        public static final int text_cancel_time = 0x7f0901f6;
        public static final int text_confirm = 0x7f0901f7;
        public static final int text_content = 0x7f0901f8;
        public static final int text_edit_num = 0x7f0901f9;
        public static final int text_goto_login = 0x7f0901fa;
        public static final int text_line_color = 0x7f0901fe;
        public static final int text_logout = 0x7f0901ff;
        public static final int text_num = 0x7f090200;
        public static final int text_permission_setting = 0x7f090201;
        public static final int text_phone = 0x7f090202;
        public static final int text_price = 0x7f090203;
        public static final int text_privacy = 0x7f090204;
        public static final int text_send_verify_code = 0x7f090205;
        public static final int text_suggest = 0x7f090206;
        public static final int text_template_name = 0x7f090207;
        public static final int text_title = 0x7f090208;
        public static final int text_user_agree = 0x7f090209;
        public static final int text_vip_time = 0x7f09020a;
        public static final int tv_btn_open_vip = 0x7f090221;
        public static final int tv_desc = 0x7f090222;
        public static final int tv_open_vip_desc = 0x7f090223;
        public static final int tv_price = 0x7f090224;
        public static final int tv_status = 0x7f090225;
        public static final int tv_vip_desc = 0x7f090226;
        public static final int tv_vip_time = 0x7f090227;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_cancel_account_result = 0x7f0c001d;
        public static final int activity_feed_back = 0x7f0c001e;
        public static final int activity_login = 0x7f0c001f;
        public static final int activity_main = 0x7f0c0020;
        public static final int activity_splash = 0x7f0c0021;
        public static final int activity_template_detail = 0x7f0c0022;
        public static final int activity_user_center = 0x7f0c0023;
        public static final int activity_vip = 0x7f0c0024;
        public static final int dialog_cancel_account = 0x7f0c0035;
        public static final int dialog_logout = 0x7f0c0037;
        public static final int dialog_open_vip = 0x7f0c0038;
        public static final int dialog_open_vip_success = 0x7f0c0039;
        public static final int dialog_select_color = 0x7f0c003a;
        public static final int dialog_select_pay_channel = 0x7f0c003b;
        public static final int item_select_color = 0x7f0c003c;
        public static final int item_template = 0x7f0c003d;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int auth_logo = 0x7f0e0000;
        public static final int bg_btn = 0x7f0e0001;
        public static final int bg_hyqy = 0x7f0e0002;
        public static final int bg_no_vip_top = 0x7f0e0003;
        public static final int bg_template_export = 0x7f0e0004;
        public static final int bg_vip = 0x7f0e0005;
        public static final int bg_vip_top = 0x7f0e0006;
        public static final int btn_other_phone_login = 0x7f0e0007;
        public static final int btn_save_to_gallery = 0x7f0e0008;
        public static final int button_clickable_false_bg = 0x7f0e0009;
        public static final int ic_back = 0x7f0e000a;
        public static final int ic_background_color = 0x7f0e000b;
        public static final int ic_background_color_disable = 0x7f0e000c;
        public static final int ic_black_back = 0x7f0e000d;
        public static final int ic_check_box_normal = 0x7f0e000e;
        public static final int ic_check_box_select = 0x7f0e000f;
        public static final int ic_clear = 0x7f0e0010;
        public static final int ic_close = 0x7f0e0011;
        public static final int ic_close_open_vip_dialog = 0x7f0e0012;
        public static final int ic_confirm_pay = 0x7f0e0013;
        public static final int ic_contact_weixin = 0x7f0e0014;
        public static final int ic_daying = 0x7f0e0015;
        public static final int ic_default_head = 0x7f0e0016;
        public static final int ic_export_pdf = 0x7f0e0017;
        public static final int ic_huiyuan = 0x7f0e0018;
        public static final int ic_label_vip = 0x7f0e0019;
        public static final int ic_line_color = 0x7f0e001a;
        public static final int ic_line_color_disable = 0x7f0e001b;
        public static final int ic_logo = 0x7f0e001c;
        public static final int ic_main_me = 0x7f0e001d;
        public static final int ic_marker = 0x7f0e001e;
        public static final int ic_pay_channel_select = 0x7f0e001f;
        public static final int ic_pay_channel_un_select = 0x7f0e0020;
        public static final int ic_pdf = 0x7f0e0021;
        public static final int ic_pdf2 = 0x7f0e0022;
        public static final int ic_phone = 0x7f0e0023;
        public static final int ic_print = 0x7f0e0024;
        public static final int ic_right = 0x7f0e0025;
        public static final int ic_right_arrow = 0x7f0e0026;
        public static final int ic_vip_back = 0x7f0e0027;
        public static final int ic_white_back = 0x7f0e0028;
        public static final int ic_white_close = 0x7f0e0029;
        public static final int ic_zs = 0x7f0e002a;
        public static final int icon_weixin = 0x7f0e002b;
        public static final int icon_zhifubao = 0x7f0e002c;
        public static final int main_logo_text = 0x7f0e002d;
        public static final int main_me = 0x7f0e002e;
        public static final int main_vip = 0x7f0e002f;
        public static final int open_vip_dialog_bg = 0x7f0e0030;
        public static final int open_vip_dialog_open_vip = 0x7f0e0031;
        public static final int open_vip_status_bg = 0x7f0e0032;
        public static final int open_vip_tag = 0x7f0e0033;
        public static final int recycler_template_bg = 0x7f0e0034;
        public static final int splash_bg = 0x7f0e0035;
        public static final int splash_bg_small = 0x7f0e0036;
        public static final int splash_logo = 0x7f0e0037;
        public static final int splash_logo_name = 0x7f0e0038;
        public static final int splash_privacy_bg = 0x7f0e0039;
        public static final int splash_privacy_logo = 0x7f0e003a;
        public static final int user_center_ic_cancel_account = 0x7f0e003b;
        public static final int user_center_ic_permission_setting = 0x7f0e003c;
        public static final int user_center_ic_privacy = 0x7f0e003d;
        public static final int user_center_ic_suggest = 0x7f0e003e;
        public static final int user_center_ic_user_agree = 0x7f0e003f;
        public static final int user_center_ic_vip = 0x7f0e0040;
        public static final int user_center_login_un_vip_bg = 0x7f0e0041;
        public static final int user_center_login_vip_bg = 0x7f0e0042;
        public static final int user_center_top_bg = 0x7f0e0043;
        public static final int user_center_un_vip = 0x7f0e0044;
        public static final int user_center_vip = 0x7f0e0045;
        public static final int vip_product_select_bg = 0x7f0e0046;
        public static final int vip_product_un_select = 0x7f0e0047;
        public static final int vip_status_bg = 0x7f0e0048;
        public static final int vip_top_bg = 0x7f0e0049;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f10001c;
        public static final int channel_name = 0x7f100020;
    }

    public static final class style {
        private style() {}

        public static final int CommonDialogStyle = 0x7f1100e7;
        public static final int DialogStyle = 0x7f1100e9;
        public static final int MainTabItemNormal = 0x7f1100eb;
        public static final int MainTabItemSelect = 0x7f1100ec;
        public static final int Theme_ShouZhangSuCaiZhi = 0x7f1101d7;
        public static final int VipTheme = 0x7f110209;
        public static final int WebViewTitleStyle = 0x7f11020a;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f130000;
        public static final int network_security_config = 0x7f130001;
    }
}
