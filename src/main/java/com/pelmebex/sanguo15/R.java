package com.pelmebex.sanguo15;

public final class R {

    public static final class drawable {
        public static final int fy_btn_close_t = 2130837505;
        public static final int icon = 2130837507;
        public static final int ic_launcher = 2130837506;
        public static final int logo = 2130837508;
        public static final int mmface = 2130837509;
    }

    public static final class id {
        public static final int btn_close = 2131165190;
        public static final int enter_role_listview = 2131165192;
        public static final int role_item = 2131165188;
        public static final int skipButton = 2131165187;
        public static final int textView1 = 2131165189;
        public static final int textView2 = 2131165191;
    }

    public static final class layout {
        public static final int video = 2130903041;
        public static final int zalrilin_item_role = 2130903042;
        public static final int zalrilin_select_roles = 2130903043;
    }

    public static final class string {
        public static final int baidutieba = 2131034186;
        public static final int baidutieba_client_inavailable = 2131034141;
        public static final int bluetooth = 2131034176;
        public static final int cancel = 2131034112;
        public static final int cancle = 2131034202;
        public static final int client_pro_error = 2131034204;
        public static final int confirm = 2131034203;
        public static final int connect_timeout = 2131034205;
        public static final int douban = 2131034157;
        public static final int dropbox = 2131034167;
        public static final int email = 2131034152;
        public static final int evernote = 2131034159;
        public static final int facebook = 2131034148;
        public static final int facebookmessenger = 2131034185;
        public static final int finish = 2131034113;
        public static final int flickr = 2131034165;
        public static final int foursquare = 2131034162;
        public static final int game_exit = 2131034201;
        public static final int google_plus_client_inavailable = 2131034132;
        public static final int googleplus = 2131034161;
        public static final int instagram = 2131034169;
        public static final int instagram_client_inavailable = 2131034135;
        public static final int instapager_email_or_password_incorrect = 2131034184;
        public static final int instapaper = 2131034179;
        public static final int instapaper_email = 2131034180;
        public static final int instapaper_login = 2131034182;
        public static final int instapaper_logining = 2131034183;
        public static final int instapaper_pwd = 2131034181;
        public static final int kaixin = 2131034151;
        public static final int kakaostory = 2131034174;
        public static final int kakaostory_client_inavailable = 2131034139;
        public static final int kakaotalk = 2131034173;
        public static final int kakaotalk_client_inavailable = 2131034138;
        public static final int line = 2131034175;
        public static final int line_client_inavailable = 2131034137;
        public static final int linkedin = 2131034160;
        public static final int list_friends = 2131034121;
        public static final int mingdao = 2131034172;
        public static final int mingdao_share_content = 2131034190;
        public static final int multi_share = 2131034117;
        public static final int neteasemicroblog = 2131034156;
        public static final int other_error = 2131034207;
        public static final int pinterest = 2131034164;
        public static final int pinterest_client_inavailable = 2131034134;
        public static final int pocket = 2131034178;
        public static final int pull_to_refresh = 2131034123;
        public static final int push_getReward = 2131034196;
        public static final int push_king3 = 2131034198;
        public static final int push_lottry = 2131034195;
        public static final int push_mine4 = 2131034199;
        public static final int push_pour2 = 2131034197;
        public static final int push_qunyinghui5 = 2131034200;
        public static final int push_tip = 2131034194;
        public static final int qq = 2131034163;
        public static final int qq_client_inavailable = 2131034133;
        public static final int qzone = 2131034144;
        public static final int refreshing = 2131034125;
        public static final int release_to_refresh = 2131034124;
        public static final int renren = 2131034150;
        public static final int select_a_friend = 2131034127;
        public static final int select_one_plat_at_least = 2131034120;
        public static final int server_error = 2131034206;
        public static final int shake2share = 2131034126;
        public static final int share = 2131034116;
        public static final int share_canceled = 2131034119;
        public static final int share_completed = 2131034118;
        public static final int share_failed = 2131034122;
        public static final int share_to = 2131034115;
        public static final int share_to_baidutieba = 2131034187;
        public static final int share_to_mingdao = 2131034191;
        public static final int share_to_qq = 2131034189;
        public static final int share_to_qzone = 2131034188;
        public static final int share_to_qzone_default = 2131034192;
        public static final int sharing = 2131034114;
        public static final int shortmessage = 2131034153;
        public static final int sinaweibo = 2131034142;
        public static final int sohumicroblog = 2131034154;
        public static final int sohusuishenkan = 2131034155;
        public static final int tencentweibo = 2131034143;
        public static final int tumblr = 2131034166;
        public static final int twitter = 2131034149;
        public static final int use_login_button = 2131034193;
        public static final int vkontakte = 2131034168;
        public static final int website = 2131034129;
        public static final int wechat = 2131034145;
        public static final int wechat_client_inavailable = 2131034131;
        public static final int wechatfavorite = 2131034147;
        public static final int wechatmoments = 2131034146;
        public static final int weibo_oauth_regiseter = 2131034128;
        public static final int weibo_upload_content = 2131034130;
        public static final int whatsapp = 2131034177;
        public static final int whatsapp_client_inavailable = 2131034140;
        public static final int yixin = 2131034170;
        public static final int yixin_client_inavailable = 2131034136;
        public static final int yixinmoments = 2131034171;
        public static final int youdao = 2131034158;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int fanyou_DialogParent = 2131099650;
        public static final int fanyou_txt_button = 2131099653;
        public static final int fanyou_txt_main = 2131099652;
        public static final int fanyou_txt_title = 2131099651;
        public static final int fanyou_view_divider = 2131099654;
    }
}
