package androidx.core;

public final class R {
   private R() {
   }

   public static final class style {
      public static final int TextAppearance_Compat_Notification = 2131492985;
      public static final int TextAppearance_Compat_Notification_Info = 2131492986;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131493170;
      public static final int TextAppearance_Compat_Notification_Time = 2131492989;
      public static final int TextAppearance_Compat_Notification_Title = 2131492991;
      public static final int Widget_Compat_NotificationActionContainer = 2131492997;
      public static final int Widget_Compat_NotificationActionText = 2131492998;

      private style() {
      }
   }

   public static final class string {
      public static final int status_bar_notification_info_overflow = 2131361821;

      private string() {
      }
   }

   public static final class layout {
      public static final int notification_action = 2130968738;
      public static final int notification_action_tombstone = 2130968739;
      public static final int notification_template_custom_big = 2130968746;
      public static final int notification_template_icon_group = 2130968747;
      public static final int notification_template_part_chronometer = 2130968751;
      public static final int notification_template_part_time = 2130968752;

      private layout() {
      }
   }

   public static final class integer {
      public static final int status_bar_notification_info_maxnum = 2131623952;

      private integer() {
      }
   }

   public static final class id {
      public static final int action_container = 2131755652;
      public static final int action_divider = 2131755659;
      public static final int action_image = 2131755653;
      public static final int action_text = 2131755654;
      public static final int actions = 2131755667;
      public static final int async = 2131755102;
      public static final int blocking = 2131755103;
      public static final int chronometer = 2131755664;
      public static final int forever = 2131755104;
      public static final int icon = 2131755133;
      public static final int icon_group = 2131755668;
      public static final int info = 2131755665;
      public static final int italic = 2131755105;
      public static final int line1 = 2131755026;
      public static final int line3 = 2131755027;
      public static final int normal = 2131755057;
      public static final int notification_background = 2131755666;
      public static final int notification_main_column = 2131755661;
      public static final int notification_main_column_container = 2131755660;
      public static final int right_icon = 2131755669;
      public static final int right_side = 2131755662;
      public static final int tag_transition_group = 2131755040;
      public static final int tag_unhandled_key_event_manager = 2131755041;
      public static final int tag_unhandled_key_listeners = 2131755042;
      public static final int text = 2131755043;
      public static final int text2 = 2131755044;
      public static final int time = 2131755663;
      public static final int title = 2131755048;

      private id() {
      }
   }

   public static final class drawable {
      public static final int notification_action_background = 2130837890;
      public static final int notification_bg = 2130837891;
      public static final int notification_bg_low = 2130837892;
      public static final int notification_bg_low_normal = 2130837893;
      public static final int notification_bg_low_pressed = 2130837894;
      public static final int notification_bg_normal = 2130837895;
      public static final int notification_bg_normal_pressed = 2130837896;
      public static final int notification_icon_background = 2130837897;
      public static final int notification_template_icon_bg = 2130838056;
      public static final int notification_template_icon_low_bg = 2130838057;
      public static final int notification_tile_bg = 2130837898;
      public static final int notify_panel_notification_icon_bg = 2130837899;

      private drawable() {
      }
   }

   public static final class dimen {
      public static final int compat_button_inset_horizontal_material = 2131430597;
      public static final int compat_button_inset_vertical_material = 2131430598;
      public static final int compat_button_padding_horizontal_material = 2131430599;
      public static final int compat_button_padding_vertical_material = 2131430600;
      public static final int compat_control_corner_material = 2131430601;
      public static final int compat_notification_large_icon_max_height = 2131430602;
      public static final int compat_notification_large_icon_max_width = 2131430603;
      public static final int notification_action_icon_size = 2131430736;
      public static final int notification_action_text_size = 2131430737;
      public static final int notification_big_circle_margin = 2131430738;
      public static final int notification_content_margin_start = 2131430531;
      public static final int notification_large_icon_height = 2131430739;
      public static final int notification_large_icon_width = 2131430740;
      public static final int notification_main_column_padding_top = 2131430532;
      public static final int notification_media_narrow_margin = 2131430533;
      public static final int notification_right_icon_size = 2131430741;
      public static final int notification_right_side_padding_top = 2131430529;
      public static final int notification_small_icon_background_padding = 2131430742;
      public static final int notification_small_icon_size_as_large = 2131430743;
      public static final int notification_subtext_size = 2131430744;
      public static final int notification_top_pad = 2131430745;
      public static final int notification_top_pad_large_text = 2131430746;

      private dimen() {
      }
   }

   public static final class color {
      public static final int notification_action_color_filter = 2131689472;
      public static final int notification_icon_bg_color = 2131689586;
      public static final int ripple_material_light = 2131689597;
      public static final int secondary_text_default_material_light = 2131689599;

      private color() {
      }
   }

   public static final class attr {
      public static final int alpha = 2130772261;
      public static final int font = 2130772297;
      public static final int fontProviderAuthority = 2130772290;
      public static final int fontProviderCerts = 2130772293;
      public static final int fontProviderFetchStrategy = 2130772294;
      public static final int fontProviderFetchTimeout = 2130772295;
      public static final int fontProviderPackage = 2130772291;
      public static final int fontProviderQuery = 2130772292;
      public static final int fontStyle = 2130772296;
      public static final int fontVariationSettings = 2130772299;
      public static final int fontWeight = 2130772298;
      public static final int ttcIndex = 2130772300;

      private attr() {
      }
   }

   public static final class styleable {
      public static final int ColorStateListItem_alpha = 2;
      public static final int ColorStateListItem_android_alpha = 1;
      public static final int ColorStateListItem_android_color = 0;
      public static final int[] ColorStateListItem;
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontVariationSettings = 4;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_android_ttcIndex = 3;
      public static final int FontFamilyFont_font = 6;
      public static final int FontFamilyFont_fontStyle = 5;
      public static final int FontFamilyFont_fontVariationSettings = 8;
      public static final int FontFamilyFont_fontWeight = 7;
      public static final int FontFamilyFont_ttcIndex = 9;
      public static final int[] FontFamilyFont;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 3;
      public static final int FontFamily_fontProviderFetchStrategy = 4;
      public static final int FontFamily_fontProviderFetchTimeout = 5;
      public static final int FontFamily_fontProviderPackage = 1;
      public static final int FontFamily_fontProviderQuery = 2;
      public static final int[] FontFamily;
      public static final int GradientColorItem_android_color = 0;
      public static final int GradientColorItem_android_offset = 1;
      public static final int[] GradientColorItem;
      public static final int GradientColor_android_centerColor = 7;
      public static final int GradientColor_android_centerX = 3;
      public static final int GradientColor_android_centerY = 4;
      public static final int GradientColor_android_endColor = 1;
      public static final int GradientColor_android_endX = 10;
      public static final int GradientColor_android_endY = 11;
      public static final int GradientColor_android_gradientRadius = 5;
      public static final int GradientColor_android_startColor = 0;
      public static final int GradientColor_android_startX = 8;
      public static final int GradientColor_android_startY = 9;
      public static final int GradientColor_android_tileMode = 6;
      public static final int GradientColor_android_type = 2;
      public static final int[] GradientColor;

      static {
         ColorStateListItem = new int[]{16843173, 16843551, 2130772261};
         FontFamily = new int[]{2130772290, 2130772291, 2130772292, 2130772293, 2130772294, 2130772295};
         FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130772296, 2130772297, 2130772298, 2130772299, 2130772300};
         GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
         GradientColorItem = new int[]{16843173, 16844052};
      }

      private styleable() {
      }
   }
}
