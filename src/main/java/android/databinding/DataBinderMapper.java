/*
 * Turns a layout resource id, or the tag string set on a layout's root view, into the binding
 * object for that layout. getLayoutId maps a tag of the form layout/<name>_0 to its R.layout id.
 * getDataBinder(bindingComponent, view, layoutId) maps such an id to a binding built over the
 * given view, so every id that getLayoutId can return is one that getDataBinder accepts. The two
 * switches list the same 56 layouts in the same order. A layout missing from either switch ends as
 * 0 or null instead of a binding.
 */
package android.databinding;

import android.view.View;

import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.*;
import com.zenrolia.ui.databinding.*;

/**
 * 数据绑定库要求每个应用提供的映射：布局id到ui/binding、ui/databinding中对应的绑定类
 * (通常由数据绑定的编译插件生成，这里的布局是带binding_N标签的普通布局)
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;

    /**
     * Picks the binding for a layout id with a switch over the R.layout constants and passes it
     * the root view and the component. A case label must be a compile-time constant, so this
     * compiles only where the R.layout fields are final. Two construction forms are used, and a
     * new case must use whichever form its binding class provides. The class name does not always
     * follow the layout name, so check each pair rather than deriving one name from the other.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // The first 44 cases, down to activity_report, call a static bind(view, component) on
            // the binding class, with the view first.
            case R.layout.activity_article_detail:
                return ActivityArticleDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_black_list:
                return ActivityBlackListBinding.bind(view, bindingComponent);
            case R.layout.activity_chat:
                return ActivityChatBinding.bind(view, bindingComponent);
            case R.layout.activity_community_detail:
                return ActivityCommunityDetailBinding.bind(view, bindingComponent);
            // activity_setting binds to ActivitySettingBinding, while activity_user_setting
            // further down binds to SettingBinding; the two layouts and classes are easy to swap
            // by mistake.
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            case R.layout.article_list_item2:
                return ArticleListItem2Binding.bind(view, bindingComponent);
            case R.layout.article_list_item3:
                return ArticleListItem3Binding.bind(view, bindingComponent);
            case R.layout.article_list_item4:
                return ArticleListItem4Binding.bind(view, bindingComponent);
            case R.layout.article_list_item:
                return ArticleListItemBinding.bind(view, bindingComponent);
            case R.layout.cm_bottom_bar:
                return CmBottomBarBinding.bind(view, bindingComponent);
            case R.layout.cm_empty_view:
                return CmEmptyViewBinding.bind(view, bindingComponent);
            case R.layout.cm_loading_indicator:
                return CmLoadingIndicatorBinding.bind(view, bindingComponent);
            case R.layout.cm_title_bar:
                return CmTitleBarBinding.bind(view, bindingComponent);
            case R.layout.comment_list_item:
                return CommentListItemBinding.bind(view, bindingComponent);
            case R.layout.community_home_list_image_item:
                return CommunityHomeListImageItemBinding.bind(view, bindingComponent);
            case R.layout.community_home_list_item:
                return CommunityHomeListItemBinding.bind(view, bindingComponent);
            // From here the names drift: activity_complete_profile gives CompleteProfileBinding
            // and activity_forgot_password gives ForgotPasswordBinding, with the activity_ prefix
            // dropped.
            case R.layout.activity_complete_profile:
                return CompleteProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_forgot_password:
                return ForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.fragment_article:
                return FragmentArticleBinding.bind(view, bindingComponent);
            case R.layout.fragment_collect:
                return FragmentCollectBinding.bind(view, bindingComponent);
            case R.layout.fragment_community:
                return FragmentCommunityBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_tab:
                return FragmentHomeTabBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_title:
                return FragmentHomeTitleBinding.bind(view, bindingComponent);
            case R.layout.fragment_mine:
                return FragmentMineBinding.bind(view, bindingComponent);
            // fragment_photo_view and activity_photo_view are separate layouts with separate
            // bindings, FragmentPhotoViewBinding here and PhotoViewActivityBinding below.
            case R.layout.fragment_photo_view:
                return FragmentPhotoViewBinding.bind(view, bindingComponent);
            case R.layout.home_list_header:
                return HomeListHeaderBinding.bind(view, bindingComponent);
            case R.layout.activity_intro:
                return IntroBinding.bind(view, bindingComponent);
            case R.layout.activity_launch:
                return LaunchBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return LoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return MainBinding.bind(view, bindingComponent);
            case R.layout.mine_profile:
                return MineProfileBinding.bind(view, bindingComponent);
            case R.layout.my_class:
                return MyClassBinding.bind(view, bindingComponent);
            // activity_my_collect and the next four activity_ layouts, through activity_post, map
            // to classes that carry Activity at the end of the name rather than the start.
            // activity_post_detail right after them does not.
            case R.layout.activity_my_collect:
                return MyCollectActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_my_post:
                return MyPostActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_my_question:
                return MyQuestionActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_photo_view:
                return PhotoViewActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_post:
                return PostActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_post_detail:
                return PostDetailBinding.bind(view, bindingComponent);
            case R.layout.post_image_item:
                return PostImageItemBinding.bind(view, bindingComponent);
            case R.layout.activity_profile:
                return ProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return RegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_report:
                return ReportBinding.bind(view, bindingComponent);
            // The last 12 cases build the binding with new. The component comes first in the
            // argument list, the reverse of the bind calls above.
            case R.layout.activity_auth:
                return new ActivityAuthBinding(bindingComponent, view);
            case R.layout.activity_create_group:
                return new ActivityCreateGroupBinding(bindingComponent, view);
            case R.layout.activity_create_group_step2:
                return new ActivityCreateGroupStep2Binding(bindingComponent, view);
            case R.layout.activity_share_detail:
                return new ActivityShareDetailBinding(bindingComponent, view);
            case R.layout.activity_splash:
                return new ActivitySplashBinding(bindingComponent, view);
            case R.layout.activity_edit_user_info:
                return new EditUserInfoBinding(bindingComponent, view);
            case R.layout.activity_feedback:
                return new FeedbackBinding(bindingComponent, view);
            // de_fr_group_intro is the only layout here with a de_fr_ prefix, and the prefix is
            // not part of its class name, GroupIntroBinding.
            case R.layout.de_fr_group_intro:
                return new GroupIntroBinding(bindingComponent, view);
            case R.layout.activity_group_members:
                return new GroupMembersBinding(bindingComponent, view);
            case R.layout.activity_modify_group_info:
                return new ModifyGroupInfoBinding(bindingComponent, view);
            // activity_publish binds to PublishWeiboBinding, whose name adds a word that the
            // layout name lacks.
            case R.layout.activity_publish:
                return new PublishWeiboBinding(bindingComponent, view);
            case R.layout.activity_user_setting:
                return new SettingBinding(bindingComponent, view);
        }
        // Any id not listed falls through to null, including the 0 that getLayoutId returns for an
        // unknown tag. A new layout needs a case here and a matching tag case in getLayoutId, or
        // it gets no binding.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view without a tag is turned
        // into 0 before the switch is reached.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive on the whole tag. For example,
        // "layout/activity_login_0" gives R.layout.activity_login, which getDataBinder then turns
        // into a LoginBinding. "layout/activity_login" without the _0 matches nothing and ends at
        // the 0 below. Every tag listed ends in _0.
        switch (tag) {
            case "layout/activity_article_detail_0":
                return R.layout.activity_article_detail;
            case "layout/activity_black_list_0":
                return R.layout.activity_black_list;
            case "layout/activity_chat_0":
                return R.layout.activity_chat;
            case "layout/activity_community_detail_0":
                return R.layout.activity_community_detail;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/article_list_item2_0":
                return R.layout.article_list_item2;
            case "layout/article_list_item3_0":
                return R.layout.article_list_item3;
            case "layout/article_list_item4_0":
                return R.layout.article_list_item4;
            case "layout/article_list_item_0":
                return R.layout.article_list_item;
            case "layout/cm_bottom_bar_0":
                return R.layout.cm_bottom_bar;
            case "layout/cm_empty_view_0":
                return R.layout.cm_empty_view;
            case "layout/cm_loading_indicator_0":
                return R.layout.cm_loading_indicator;
            case "layout/cm_title_bar_0":
                return R.layout.cm_title_bar;
            case "layout/comment_list_item_0":
                return R.layout.comment_list_item;
            case "layout/community_home_list_image_item_0":
                return R.layout.community_home_list_image_item;
            case "layout/community_home_list_item_0":
                return R.layout.community_home_list_item;
            case "layout/activity_complete_profile_0":
                return R.layout.activity_complete_profile;
            case "layout/activity_forgot_password_0":
                return R.layout.activity_forgot_password;
            case "layout/fragment_article_0":
                return R.layout.fragment_article;
            case "layout/fragment_collect_0":
                return R.layout.fragment_collect;
            case "layout/fragment_community_0":
                return R.layout.fragment_community;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_home_tab_0":
                return R.layout.fragment_home_tab;
            case "layout/fragment_home_title_0":
                return R.layout.fragment_home_title;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/fragment_photo_view_0":
                return R.layout.fragment_photo_view;
            case "layout/home_list_header_0":
                return R.layout.home_list_header;
            case "layout/activity_intro_0":
                return R.layout.activity_intro;
            case "layout/activity_launch_0":
                return R.layout.activity_launch;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/mine_profile_0":
                return R.layout.mine_profile;
            case "layout/my_class_0":
                return R.layout.my_class;
            case "layout/activity_my_collect_0":
                return R.layout.activity_my_collect;
            case "layout/activity_my_post_0":
                return R.layout.activity_my_post;
            case "layout/activity_my_question_0":
                return R.layout.activity_my_question;
            case "layout/activity_photo_view_0":
                return R.layout.activity_photo_view;
            case "layout/activity_post_0":
                return R.layout.activity_post;
            case "layout/activity_post_detail_0":
                return R.layout.activity_post_detail;
            case "layout/post_image_item_0":
                return R.layout.post_image_item;
            case "layout/activity_profile_0":
                return R.layout.activity_profile;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_report_0":
                return R.layout.activity_report;
            // The tags for the 12 layouts bound by constructor use the same layout/<name>_0 form
            // as the rest. Nothing in a tag tells the two construction groups apart.
            case "layout/activity_auth_0":
                return R.layout.activity_auth;
            case "layout/activity_create_group_0":
                return R.layout.activity_create_group;
            case "layout/activity_create_group_step2_0":
                return R.layout.activity_create_group_step2;
            case "layout/activity_share_detail_0":
                return R.layout.activity_share_detail;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_edit_user_info_0":
                return R.layout.activity_edit_user_info;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/de_fr_group_intro_0":
                return R.layout.de_fr_group_intro;
            case "layout/activity_group_members_0":
                return R.layout.activity_group_members;
            case "layout/activity_modify_group_info_0":
                return R.layout.activity_modify_group_info;
            case "layout/activity_publish_0":
                return R.layout.activity_publish;
            case "layout/activity_user_setting_0":
                return R.layout.activity_user_setting;
        }
        // 0 is not a valid Android resource id, so it marks a tag that names no layout here.
        // Passing it to getDataBinder yields null.
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
