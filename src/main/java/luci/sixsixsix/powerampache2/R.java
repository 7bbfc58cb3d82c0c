package luci.sixsixsix.powerampache2;

public final class R {

    public static final class color {
        public static int launcherBgColour = 2131099661;
        public static int launcherBgColourDebug = 2131099662;
        public static int launcherBgColourRelease = 2131099663;
        public static int loginScreen_background = 2131099664;
        public static int loginScreen_demoButton_background = 2131099665;
        public static int loginScreen_demoButton_foreground = 2131099666;
        public static int loginScreen_loginButton_background = 2131099667;
        public static int loginScreen_loginButton_foreground = 2131099668;
        public static int loginScreen_signUpButton_background = 2131099669;
        public static int loginScreen_signUpButton_foreground = 2131099670;
        public static int loginScreen_signUpButton_stroke = 2131099671;
        public static int loginScreen_title_tint = 2131099672;
        public static int placeholderBgTint = 2131099687;

        private color() {
        }
    }

    public static final class dimen {
        public static int about_item_fontSize = 2131165184;
        public static int about_sectionTitle_fontSize = 2131165185;
        public static int albumDetailScreen_infoSection_attribute_paddingHorizontal = 2131165186;
        public static int albumDetailScreen_infoSection_chipsRow_padding = 2131165187;
        public static int albumDetailScreen_infoSection_padding = 2131165188;
        public static int albumDetailScreen_top_padding = 2131165189;
        public static int albumDetail_chip_elevation = 2131165190;
        public static int albumDetail_chip_radius = 2131165191;
        public static int albumDetail_title_fontSize = 2131165192;
        public static int albumItem_card_border = 2131165193;
        public static int albumItem_card_cornerRadius = 2131165194;
        public static int albumItem_infoTextSection_lineHeight_title = 2131165195;
        public static int albumItem_infoTextSection_textSize_artist = 2131165196;
        public static int albumItem_infoTextSection_textSize_title = 2131165197;
        public static int albumItem_infoText_paddingHorizontal = 2131165198;
        public static int albumItem_infoText_paddingVertical = 2131165199;
        public static int albumItem_paddingHorizontal = 2131165200;
        public static int albumItem_paddingVertical = 2131165201;
        public static int bottomDrawer_login_padding_horizontal = 2131165202;
        public static int button_login_text_size = 2131165203;
        public static int close_handle_icon_padding = 2131165204;
        public static int dialogInfo_padding = 2131165212;
        public static int dialogInfo_padding_chip_vertical = 2131165213;
        public static int dialogInfo_padding_divider_vertical = 2131165214;
        public static int dialogInfo_padding_text_horizontal = 2131165215;
        public static int dialogInfo_roundedCorner_radius = 2131165216;
        public static int divider_padding = 2131165217;
        public static int genre_title_fontSize = 2131165256;
        public static int genre_title_lineHeight = 2131165257;
        public static int home_album_artist_fontSize = 2131165258;
        public static int home_album_item_image_size_default = 2131165259;
        public static int home_album_item_image_size_recent = 2131165260;
        public static int home_album_item_image_text_padding = 2131165261;
        public static int home_album_title_fontSize = 2131165262;
        public static int home_album_title_lineHeight = 2131165263;
        public static int home_playlist_title_fontSize = 2131165264;
        public static int home_playlist_title_lineHeight = 2131165265;
        public static int home_row_spacing = 2131165266;
        public static int listItem_padding_horizontal = 2131165270;
        public static int listItem_padding_vertical = 2131165271;
        public static int login_inputText_padding = 2131165272;
        public static int main_floating_button_size = 2131165273;
        public static int main_tab_textSize = 2131165274;
        public static int miniPlayer_height = 2131165275;
        public static int player_artistName_size = 2131165291;
        public static int player_buttonTitle_fontSize = 2131165292;
        public static int player_controls_spacing = 2131165293;
        public static int player_screen_padding = 2131165294;
        public static int player_screen_title_padding = 2131165295;
        public static int player_songTitle_size = 2131165296;
        public static int playlistItem_icon_size = 2131165297;
        public static int queue_dragHandle_height = 2131165298;
        public static int separator_height_dialogInfoImage = 2131165299;
        public static int settings_padding_horizontal = 2131165300;
        public static int settings_padding_horizontal_item = 2131165301;
        public static int settings_padding_top = 2131165302;
        public static int settings_padding_vertical_item = 2131165303;
        public static int songDetail_handle_arrow_width = 2131165304;
        public static int songDropdown_item_padding_horizontal = 2131165305;
        public static int songDropdown_padding = 2131165306;
        public static int songDropdown_textSize = 2131165307;
        public static int songItem_card_borderStroke = 2131165308;
        public static int songItem_card_cornerRadius = 2131165309;
        public static int songItem_infoTextSection_paddingHorizontal = 2131165310;
        public static int songItem_infoTextSection_paddingVertical = 2131165311;
        public static int songItem_infoTextSection_spacer = 2131165312;
        public static int songItem_infoTextSection_textSize_album = 2131165313;
        public static int songItem_infoTextSection_textSize_artist = 2131165314;
        public static int songItem_infoTextSection_textSize_title = 2131165315;
        public static int songItem_row_paddingHorizontal = 2131165316;
        public static int songItem_row_paddingVertical = 2131165317;
        public static int starRating_button_cornerRadius = 2131165318;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ampache_flat_mono = 2131230723;
        public static int bg_equalizer_1 = 2131230724;
        public static int bg_equalizer_2 = 2131230725;
        public static int bg_equalizer_3 = 2131230726;
        public static int bg_equalizer_4 = 2131230727;
        public static int bmc_brand_logo = 2131230728;
        public static int circle_drawable = 2131230729;
        public static int ic_github = 2131230817;
        public static int ic_home = 2131230818;
        public static int ic_image = 2131230819;
        public static int ic_launcher_coloured = 2131230820;
        public static int ic_launcher_coloured_night = 2131230821;
        public static int ic_launcher_foreground = 2131230822;
        public static int ic_launcher_temp = 2131230823;
        public static int ic_mastodon = 2131230824;
        public static int ic_matrix_96_gray = 2131230825;
        public static int ic_music = 2131230826;
        public static int ic_notification_exo_play = 2131230827;
        public static int ic_pause = 2131230828;
        public static int ic_play = 2131230829;
        public static int ic_play_speaker = 2131230830;
        public static int ic_playlist = 2131230831;
        public static int ic_playlist_shuffle_24px = 2131230832;
        public static int ic_power_ampache_mono = 2131230833;
        public static int ic_search = 2131230834;
        public static int ic_shuffle_all = 2131230835;
        public static int ic_shuffle_all_active = 2131230836;
        public static int ic_skip = 2131230837;
        public static int ic_skip_previous = 2131230838;
        public static int ic_speaker_colored_432px = 2131230839;
        public static int ic_speaker_mono_dark_432px = 2131230840;
        public static int ic_speaker_mono_light_432px = 2131230841;
        public static int ic_telegram = 2131230842;
        public static int ic_tune_spinner = 2131230843;
        public static int img_album_detail_placeholder = 2131230844;
        public static int img_power_ampache_logo_login = 2131230845;
        public static int placeholder_album = 2131230935;
        public static int placeholder_album_old = 2131230936;
        public static int placeholder_album_transp = 2131230937;
        public static int powerampache_title = 2131230938;
        public static int vector_shuffle_queue_24px = 2131230939;
        public static int widget_img_tune_spinner = 2131230940;

        private drawable() {
        }
    }

    public static final class id {
        public static int widget_image = 2131361989;

        private id() {
        }
    }

    public static final class layout {
        public static int widget_spinit_layout = 2131492900;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_appVersion_title = 2131689472;
        public static int about_considerDonating = 2131689473;
        public static int about_contact_title = 2131689474;
        public static int about_flavour = 2131689475;
        public static int about_github = 2131689476;
        public static int about_license_title = 2131689477;
        public static int about_links_title = 2131689478;
        public static int about_mastodon = 2131689479;
        public static int about_matrix = 2131689480;
        public static int about_sourceCode_title = 2131689481;
        public static int about_support_title = 2131689482;
        public static int about_telegram = 2131689483;
        public static int about_telegram_chat = 2131689484;
        public static int addToPlaylistOrQueueDialog_addQueue = 2131689485;
        public static int addToPlaylistOrQueueDialog_createNew = 2131689486;
        public static int addToPlaylistOrQueueDialog_playlists = 2131689487;
        public static int albumDetailScreen_infoSection_songs = 2131689488;
        public static int albumDetailScreen_infoSection_time = 2131689489;
        public static int albumDetailScreen_infoSection_year = 2131689490;
        public static int albums_emptyView_warning = 2131689491;
        public static int albums_sortOrder_artist = 2131689492;
        public static int albums_sortOrder_averageRating = 2131689493;
        public static int albums_sortOrder_name = 2131689494;
        public static int albums_sortOrder_rating = 2131689495;
        public static int albums_sortOrder_year = 2131689496;
        public static int ampachePreferences_screen_title = 2131689497;
        public static int ampachePreferences_screen_undo_btn_title = 2131689498;
        public static int ampachePreferences_systemPreferences_title = 2131689499;
        public static int ampachePreferences_updated_toast = 2131689500;
        public static int ampachePreferences_userPreferences_title = 2131689501;
        public static int app_name = 2131689504;
        public static int back_content_description = 2131689506;
        public static int bitcoin_btn_contentDescription = 2131689507;
        public static int bitcoin_btn_text = 2131689508;
        public static int bmac_btn_text = 2131689509;
        public static int bmac_contentDescription = 2131689510;
        public static int build_type = 2131689511;
        public static int coming_soon = 2131689521;
        public static int crash_mail_body = 2131689522;
        public static int crash_mail_subject = 2131689523;
        public static int deepLink_host = 2131689524;
        public static int dialog_create = 2131689528;
        public static int dialog_deletePlaylist_text = 2131689529;
        public static int dialog_deletePlaylist_title = 2131689530;
        public static int donate_btn_text = 2131689531;
        public static int download = 2131689532;
        public static int downloaded_delete_snackbar_song = 2131689533;
        public static int downloaded_delete_snackbar_song_error = 2131689534;
        public static int downloaded_delete_snackbar_songs = 2131689535;
        public static int downloaded_snackbar_title = 2131689536;
        public static int dropdownMenu_item_addToPlaylist = 2131689537;
        public static int dropdownMenu_item_addToQueue = 2131689538;
        public static int dropdownMenu_item_download = 2131689539;
        public static int dropdownMenu_item_export = 2131689540;
        public static int dropdownMenu_item_goToAlbum = 2131689541;
        public static int dropdownMenu_item_goToArtist = 2131689542;
        public static int dropdownMenu_item_playNext = 2131689543;
        public static int dropdownMenu_item_share = 2131689544;
        public static int error_cannotConnect = 2131689546;
        public static int error_cannotEditPreference = 2131689547;
        public static int error_duplicate = 2131689548;
        public static int error_empty_result = 2131689549;
        public static int error_http_exception = 2131689550;
        public static int error_io_exception = 2131689551;
        public static int error_offline = 2131689569;
        public static int error_playback_exception = 2131689570;
        public static int error_user_fetch = 2131689571;
        public static int error_user_notEnabled = 2131689572;
        public static int home_artist_subtitle_item = 2131689625;
        public static int home_playlist_favourites_title = 2131689626;
        public static int home_playlist_frequent_title = 2131689627;
        public static int home_playlist_highest_title = 2131689628;
        public static int home_playlist_recent_title = 2131689629;
        public static int home_section_title_flagged = 2131689630;
        public static int home_section_title_frequent = 2131689631;
        public static int home_section_title_highest = 2131689632;
        public static int home_section_title_loading = 2131689633;
        public static int home_section_title_moreAlbums = 2131689634;
        public static int home_section_title_newest = 2131689635;
        public static int home_section_title_playlists = 2131689636;
        public static int home_section_title_recent = 2131689637;
        public static int home_section_title_recommended = 2131689638;
        public static int intent_filter_ampache_deeplink = 2131689641;
        public static int intent_filter_ampache_deeplink_https = 2131689642;
        public static int item_title_album = 2131689643;
        public static int item_title_artist = 2131689644;
        public static int item_title_playlist = 2131689645;
        public static int loginScreen_acceptAllCertificates = 2131689646;
        public static int loginScreen_auth_token = 2131689647;
        public static int loginScreen_auth_token_warning = 2131689648;
        public static int loginScreen_demo_server = 2131689649;
        public static int loginScreen_dogmazic_server = 2131689650;
        public static int loginScreen_fullname = 2131689651;
        public static int loginScreen_killDialog_subtitle = 2131689652;
        public static int loginScreen_killDialog_title = 2131689653;
        public static int loginScreen_loading_authenticating = 2131689654;
        public static int loginScreen_local_nextcloud = 2131689655;
        public static int loginScreen_local_server = 2131689656;
        public static int loginScreen_login = 2131689657;
        public static int loginScreen_password = 2131689658;
        public static int loginScreen_password_repeat = 2131689659;
        public static int loginScreen_register_success = 2131689660;
        public static int loginScreen_remote_server = 2131689661;
        public static int loginScreen_remote_server2 = 2131689662;
        public static int loginScreen_remote_server3 = 2131689663;
        public static int loginScreen_server_url = 2131689664;
        public static int loginScreen_signUp_button = 2131689916;
        public static int loginScreen_signUp_email = 2131689665;
        public static int loginScreen_signUp_emailPlaceholder = 2131689917;
        public static int loginScreen_signUp_nameFirstPlaceholder = 2131689918;
        public static int loginScreen_signUp_nameLastPlaceholder = 2131689919;
        public static int loginScreen_signUp_passwordPlaceholder = 2131689920;
        public static int loginScreen_signUp_rePasswordPlaceholder = 2131689921;
        public static int loginScreen_signUp_requiredField = 2131689666;
        public static int loginScreen_signUp_usernamePlaceholder = 2131689922;
        public static int loginScreen_signup = 2131689667;
        public static int loginScreen_textFields_warning = 2131689668;
        public static int loginScreen_useAuthToken = 2131689669;
        public static int loginScreen_username = 2131689670;
        public static int loginScreen_warning = 2131689671;
        public static int logout_offline_warning = 2131689672;
        public static int main_tab_title_albums = 2131689739;
        public static int main_tab_title_artists = 2131689740;
        public static int main_tab_title_home = 2131689741;
        public static int main_tab_title_playlists = 2131689742;
        public static int main_tab_title_songs = 2131689743;
        public static int mastodon_contentDescription = 2131689744;
        public static int menu_content_description = 2131689751;
        public static int menu_drawer_about = 2131689752;
        public static int menu_drawer_genres = 2131689753;
        public static int menu_drawer_home = 2131689754;
        public static int menu_drawer_library = 2131689755;
        public static int menu_drawer_logout = 2131689756;
        public static int menu_drawer_offline = 2131689757;
        public static int menu_drawer_plugins = 2131689758;
        public static int menu_drawer_settings = 2131689759;
        public static int miniPlayer_reset_alert_message = 2131689760;
        public static int miniPlayer_reset_alert_title = 2131689761;
        public static int nextcloud_not_implemented = 2131689763;
        public static int notification_channel_description = 2131689765;
        public static int notification_channel_name = 2131689766;
        public static int offlineMode = 2131689767;
        public static int offlineMode_switch_title = 2131689768;
        public static int offline_noData_warning = 2131689769;
        public static int patreon_contentDescription = 2131689770;
        public static int paypal_btn_contentDescription = 2131689771;
        public static int paypal_btn_text = 2131689772;
        public static int permission_plugin_info = 2131689773;
        public static int permission_plugin_info_debug = 2131689774;
        public static int permission_plugin_info_release = 2131689775;
        public static int permission_plugin_lyrics = 2131689776;
        public static int permission_plugin_lyrics_debug = 2131689777;
        public static int permission_plugin_lyrics_release = 2131689778;
        public static int player_buttonText_add = 2131689779;
        public static int player_buttonText_album = 2131689780;
        public static int player_buttonText_artist = 2131689781;
        public static int player_buttonText_download = 2131689782;
        public static int player_buttonText_info = 2131689783;
        public static int player_buttonText_share = 2131689784;
        public static int player_queue_lyrics = 2131689785;
        public static int player_queue_upNext = 2131689786;
        public static int playlistDetailScreen_infoSection_avgRating = 2131689787;
        public static int playlistItem_songCount = 2131689788;
        public static int playlist_dialog_add_large = 2131689789;
        public static int plugin_cast_queueEmpty_warning = 2131689790;
        public static int plugin_cast_queueTooLarge_error = 2131689791;
        public static int quality_high_subtitle = 2131689792;
        public static int quality_high_title = 2131689793;
        public static int quality_low_subtitle = 2131689794;
        public static int quality_low_title = 2131689795;
        public static int quality_mediumLow_subtitle = 2131689796;
        public static int quality_mediumLow_title = 2131689797;
        public static int quality_medium_subtitle = 2131689798;
        public static int quality_medium_title = 2131689799;
        public static int quality_veryHigh_subtitle = 2131689800;
        public static int quality_veryHigh_title = 2131689801;
        public static int queue = 2131689802;
        public static int search_content_description = 2131689805;
        public static int settings_ampachePreferences_subtitle = 2131689807;
        public static int settings_ampachePreferences_title = 2131689808;
        public static int settings_autoCheckUpdates_title = 2131689809;
        public static int settings_backBuffer_subtitle = 2131689810;
        public static int settings_backBuffer_title = 2131689811;
        public static int settings_bufferForPlaybackAfterRebuffer_subtitle = 2131689812;
        public static int settings_bufferForPlaybackAfterRebuffer_title = 2131689813;
        public static int settings_bufferForPlayback_subtitle = 2131689814;
        public static int settings_bufferForPlayback_title = 2131689815;
        public static int settings_checkUpdatesNow_title = 2131689816;
        public static int settings_debugLogs_title = 2131689817;
        public static int settings_deleteDownloads_fail = 2131689818;
        public static int settings_deleteDownloads_subtitle = 2131689819;
        public static int settings_deleteDownloads_success = 2131689820;
        public static int settings_deleteDownloads_title = 2131689821;
        public static int settings_downloadAfterPlay_onlyFavourites_title = 2131689822;
        public static int settings_downloadAfterPlay_subtitle = 2131689823;
        public static int settings_downloadAfterPlay_title = 2131689824;
        public static int settings_downloadsSdCard_subtitle = 2131689825;
        public static int settings_downloadsSdCard_title = 2131689826;
        public static int settings_enableDebugLogging_subtitle = 2131689827;
        public static int settings_enableDebugLogging_title = 2131689828;
        public static int settings_equalizer = 2131689829;
        public static int settings_hideDonationButtonsMenu_title = 2131689830;
        public static int settings_maxBuffer_subtitle = 2131689831;
        public static int settings_maxBuffer_title = 2131689832;
        public static int settings_minBuffer_subtitle = 2131689833;
        public static int settings_minBuffer_title = 2131689834;
        public static int settings_monoAudio_subtitle = 2131689835;
        public static int settings_monoAudio_title = 2131689836;
        public static int settings_normalizeVolume_subtitle = 2131689837;
        public static int settings_normalizeVolume_title = 2131689838;
        public static int settings_offlineMode_subtitle = 2131689839;
        public static int settings_offlineMode_title = 2131689840;
        public static int settings_playerAdvancedSettings_subtitle = 2131689841;
        public static int settings_playerAdvancedSettings_title = 2131689842;
        public static int settings_playerAdvancedSettings_warning = 2131689843;
        public static int settings_playerBufferSizeBytes_subtitle = 2131689844;
        public static int settings_playerBufferSizeBytes_title = 2131689845;
        public static int settings_playerCache_subtitle = 2131689846;
        public static int settings_playerCache_title = 2131689847;
        public static int settings_player_button_killApp = 2131689848;
        public static int settings_player_button_resetDefaults = 2131689849;
        public static int settings_player_killDialog_title = 2131689850;
        public static int settings_player_prioritizeTimeOverSizeThresholds_subtitle = 2131689851;
        public static int settings_player_prioritizeTimeOverSizeThresholds_title = 2131689852;
        public static int settings_player_unit_bytes = 2131689853;
        public static int settings_player_unit_mb = 2131689854;
        public static int settings_player_unit_minutes = 2131689855;
        public static int settings_player_unit_seconds = 2131689856;
        public static int settings_player_useOkHttp_subtitle = 2131689857;
        public static int settings_player_useOkHttp_title = 2131689858;
        public static int settings_quality_title = 2131689859;
        public static int settings_serverInfo_compatible = 2131689860;
        public static int settings_serverInfo_title = 2131689861;
        public static int settings_serverInfo_version = 2131689862;
        public static int settings_smartDownloads_subtitle = 2131689863;
        public static int settings_smartDownloads_title = 2131689864;
        public static int settings_theme_title = 2131689865;
        public static int settings_userInfo_city = 2131689866;
        public static int settings_userInfo_email = 2131689867;
        public static int settings_userInfo_fullName = 2131689868;
        public static int settings_userInfo_id = 2131689869;
        public static int settings_userInfo_state = 2131689870;
        public static int settings_userInfo_username = 2131689871;
        public static int settings_userInfo_website = 2131689872;
        public static int share_export_song = 2131689873;
        public static int share_link_pa2 = 2131689874;
        public static int share_link_web = 2131689875;
        public static int share_open_link_browser = 2131689876;
        public static int share_song_cannot_find = 2131689877;
        public static int sharing_provider_authority = 2131689878;
        public static int sharing_provider_authority_debug = 2131689879;
        public static int sharing_provider_authority_release = 2131689880;
        public static int sleepTimer_subtitle = 2131689881;
        public static int sleepTimer_time_set = 2131689882;
        public static int sleepTimer_time_unset = 2131689883;
        public static int sleepTimer_title = 2131689884;
        public static int sleepTimer_waitEnd = 2131689885;
        public static int telegram_contentDescription = 2131689893;
        public static int theme_dark_materialYou_title = 2131689895;
        public static int theme_dark_title = 2131689896;
        public static int theme_light_materialYou_title = 2131689897;
        public static int theme_light_title = 2131689898;
        public static int theme_system_materialYou_title = 2131689899;
        public static int theme_system_title = 2131689900;
        public static int topBar_search_hint = 2131689903;
        public static int version_quote_title = 2131689904;
        public static int warning_album_songList_remove_subtitle = 2131689905;
        public static int warning_album_songList_remove_title = 2131689906;
        public static int warning_playlist_adding = 2131689907;
        public static int warning_playlist_adding_leave = 2131689908;
        public static int warning_playlist_adding_stay = 2131689909;
        public static int warning_playlist_adding_title = 2131689910;
        public static int warning_playlist_download = 2131689911;
        public static int warning_playlist_server = 2131689912;
        public static int warning_song_remove_subtitle = 2131689913;
        public static int warning_song_remove_title = 2131689914;
        public static int website = 2131689915;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_PowerAmpache2 = 2131755054;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int network_security_config = 2131886082;
        public static int provider_paths = 2131886083;
        public static int widget_spin_it_info = 2131886084;

        private xml() {
        }
    }

    private R() {
    }
}
