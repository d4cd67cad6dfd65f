/*
 * Picks the data-binding class to build for an inflated view in this module, and translates
 * between layout tags, layout resource IDs and bindable-property names. getDataBinder takes an
 * R.layout ID and converts it through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal ID from 1 to
 * 54. It then picks one of two helper switches by dividing that ID into blocks of 50, and the
 * helper checks the root view's tag before constructing the matching BindingImpl. getLayoutId runs
 * the other way, from a tag string to an R.layout ID, through the InnerLayoutIdLookup holder, and
 * convertBrIdToString reads the InnerBrLookup holder. All three tables are static and filled once
 * in static initializers, so every instance shares them, and collectDependencies gives the
 * framework one more mapper from the androidx base adapters library.
 */
package com.alrorio.iguard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrorio.iguard.databinding.ActivityBatteryBindingImpl;
import com.alrorio.iguard.databinding.ActivityCreateTicketBindingImpl;
import com.alrorio.iguard.databinding.ActivityDetailsBindingImpl;
import com.alrorio.iguard.databinding.ActivityLoginBindingImpl;
import com.alrorio.iguard.databinding.ActivityMainBindingImpl;
import com.alrorio.iguard.databinding.ActivityRegisterBindingImpl;
import com.alrorio.iguard.databinding.ActivitySplashScreenBindingImpl;
import com.alrorio.iguard.databinding.ActivityWebViewBindingImpl;
import com.alrorio.iguard.databinding.BatterydialogBindingImpl;
import com.alrorio.iguard.databinding.BranchGatewayItemBindingImpl;
import com.alrorio.iguard.databinding.BranchListItemBindingImpl;
import com.alrorio.iguard.databinding.BranchSensorItemBindingImpl;
import com.alrorio.iguard.databinding.ContentMainBindingImpl;
import com.alrorio.iguard.databinding.DialogStatusUpdateBindingImpl;
import com.alrorio.iguard.databinding.DialogTicketDetailsBindingImpl;
import com.alrorio.iguard.databinding.EnergyListItemBindingImpl;
import com.alrorio.iguard.databinding.FragmentACBindingImpl;
import com.alrorio.iguard.databinding.FragmentActivityBindingImpl;
import com.alrorio.iguard.databinding.FragmentActivityHistoryBindingImpl;
import com.alrorio.iguard.databinding.FragmentChillerBindingImpl;
import com.alrorio.iguard.databinding.FragmentChillerDetailsBindingImpl;
import com.alrorio.iguard.databinding.FragmentMoreBindingImpl;
import com.alrorio.iguard.databinding.FragmentProfileBindingImpl;
import com.alrorio.iguard.databinding.FragmentRemoteBindingImpl;
import com.alrorio.iguard.databinding.FragmentSecurityBindingImpl;
import com.alrorio.iguard.databinding.FragmentUtilitesBindingImpl;
import com.alrorio.iguard.databinding.ItemCardBindingImpl;
import com.alrorio.iguard.databinding.ItemChillerNotificationBindingImpl;
import com.alrorio.iguard.databinding.ItemNotificationBindingImpl;
import com.alrorio.iguard.databinding.LayoutAboutAppBindingImpl;
import com.alrorio.iguard.databinding.LayoutAboutDeviceBindingImpl;
import com.alrorio.iguard.databinding.LayoutAcItemBindingImpl;
import com.alrorio.iguard.databinding.LayoutAceessStatusBindingImpl;
import com.alrorio.iguard.databinding.LayoutBranchNameBindingImpl;
import com.alrorio.iguard.databinding.LayoutChangePasswordBindingImpl;
import com.alrorio.iguard.databinding.LayoutChillerSensorItemBindingImpl;
import com.alrorio.iguard.databinding.LayoutCustomHeaderBindingImpl;
import com.alrorio.iguard.databinding.LayoutDatepickerBindingImpl;
import com.alrorio.iguard.databinding.LayoutDeviceItemBindingImpl;
import com.alrorio.iguard.databinding.LayoutFaqBindingImpl;
import com.alrorio.iguard.databinding.LayoutForgetPasswordBindingImpl;
import com.alrorio.iguard.databinding.LayoutLogoutAlertDialogBindingImpl;
import com.alrorio.iguard.databinding.LayoutNotificationItemBindingImpl;
import com.alrorio.iguard.databinding.LayoutOtpPermissionAlertDialogBindingImpl;
import com.alrorio.iguard.databinding.LayoutOtpVerificationBindingImpl;
import com.alrorio.iguard.databinding.LayoutResetPasswordBindingImpl;
import com.alrorio.iguard.databinding.LayoutSensorItemBindingImpl;
import com.alrorio.iguard.databinding.LayoutSpportTicketBindingImpl;
import com.alrorio.iguard.databinding.LayoutSupportBindingImpl;
import com.alrorio.iguard.databinding.LayoutUpdateProfileBindingImpl;
import com.alrorio.iguard.databinding.LogNotificationItemBindingImpl;
import com.alrorio.iguard.databinding.PermissionItemBindingImpl;
import com.alrorio.iguard.databinding.TicketItemBindingImpl;
import com.alrorio.iguard.databinding.TimeRangePickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state, so any number of instances behave the same and every lookup reads
 * the static tables below. The overridden methods return null or 0 for any layout ID, tag or
 * property ID that is not listed in those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout IDs run densely from 1 to 54, one per layout this mapper knows. They must stay
   * above 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as
   * unknown. They must also stay unique, because each one selects a single case in a helper
   * switch.
   */
  private static final int LAYOUT_ACTIVITYBATTERY = 1;

  private static final int LAYOUT_ACTIVITYCREATETICKET = 2;

  private static final int LAYOUT_ACTIVITYDETAILS = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_BATTERYDIALOG = 9;

  private static final int LAYOUT_BRANCHGATEWAYITEM = 10;

  private static final int LAYOUT_BRANCHLISTITEM = 11;

  private static final int LAYOUT_BRANCHSENSORITEM = 12;

  private static final int LAYOUT_CONTENTMAIN = 13;

  private static final int LAYOUT_DIALOGSTATUSUPDATE = 14;

  private static final int LAYOUT_DIALOGTICKETDETAILS = 15;

  private static final int LAYOUT_ENERGYLISTITEM = 16;

  private static final int LAYOUT_FRAGMENTAC = 17;

  private static final int LAYOUT_FRAGMENTACTIVITY = 18;

  private static final int LAYOUT_FRAGMENTACTIVITYHISTORY = 19;

  private static final int LAYOUT_FRAGMENTCHILLER = 20;

  private static final int LAYOUT_FRAGMENTCHILLERDETAILS = 21;

  private static final int LAYOUT_FRAGMENTMORE = 22;

  private static final int LAYOUT_FRAGMENTPROFILE = 23;

  private static final int LAYOUT_FRAGMENTREMOTE = 24;

  private static final int LAYOUT_FRAGMENTSECURITY = 25;

  private static final int LAYOUT_FRAGMENTUTILITES = 26;

  private static final int LAYOUT_ITEMCARD = 27;

  private static final int LAYOUT_ITEMCHILLERNOTIFICATION = 28;

  private static final int LAYOUT_ITEMNOTIFICATION = 29;

  private static final int LAYOUT_LAYOUTABOUTAPP = 30;

  private static final int LAYOUT_LAYOUTABOUTDEVICE = 31;

  /**
   * Numbered 33 although it is declared before LAYOUT_LAYOUTACITEM, which is 32. Only the numeric
   * value matters to the lookup table and the switches, so where the declaration sits has no
   * effect.
   */
  private static final int LAYOUT_LAYOUTACEESSSTATUS = 33;

  private static final int LAYOUT_LAYOUTACITEM = 32;

  private static final int LAYOUT_LAYOUTBRANCHNAME = 34;

  private static final int LAYOUT_LAYOUTCHANGEPASSWORD = 35;

  private static final int LAYOUT_LAYOUTCHILLERSENSORITEM = 36;

  private static final int LAYOUT_LAYOUTCUSTOMHEADER = 37;

  private static final int LAYOUT_LAYOUTDATEPICKER = 38;

  private static final int LAYOUT_LAYOUTDEVICEITEM = 39;

  private static final int LAYOUT_LAYOUTFAQ = 40;

  private static final int LAYOUT_LAYOUTFORGETPASSWORD = 41;

  private static final int LAYOUT_LAYOUTLOGOUTALERTDIALOG = 42;

  private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 43;

  private static final int LAYOUT_LAYOUTOTPPERMISSIONALERTDIALOG = 44;

  private static final int LAYOUT_LAYOUTOTPVERIFICATION = 45;

  private static final int LAYOUT_LAYOUTRESETPASSWORD = 46;

  private static final int LAYOUT_LAYOUTSENSORITEM = 47;

  private static final int LAYOUT_LAYOUTSPPORTTICKET = 48;

  private static final int LAYOUT_LAYOUTSUPPORT = 49;

  private static final int LAYOUT_LAYOUTUPDATEPROFILE = 50;

  private static final int LAYOUT_LOGNOTIFICATIONITEM = 51;

  private static final int LAYOUT_PERMISSIONITEM = 52;

  private static final int LAYOUT_TICKETITEM = 53;

  /**
   * Highest internal ID. With blocks of 50 it lands in the second helper, since (54 - 1) / 50 = 1.
   * IDs from 101 upward would give methodIndex 2, which getDataBinder has no case for, so they
   * would come back as null.
   */
  private static final int LAYOUT_TIMERANGEPICKER = 54;

  /**
   * Maps R.layout resource IDs to the internal IDs above. It is filled once in the static block
   * below and only read afterwards, and a layout ID missing from it reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each entry pairs an R.layout constant with its internal ID. A layout with a BindingImpl case
    // in a helper but no entry here can never reach that case, because getDataBinder stops at the
    // 0 returned for a missing key. A repeated R.layout key would keep only the last value put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_ticket, LAYOUT_ACTIVITYCREATETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batterydialog, LAYOUT_BATTERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branch_gateway_item, LAYOUT_BRANCHGATEWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branch_list_item, LAYOUT_BRANCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branch_sensor_item, LAYOUT_BRANCHSENSORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_status_update, LAYOUT_DIALOGSTATUSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ticket_details, LAYOUT_DIALOGTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.energy_list_item, LAYOUT_ENERGYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_a_c, LAYOUT_FRAGMENTAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_history, LAYOUT_FRAGMENTACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chiller, LAYOUT_FRAGMENTCHILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chiller_details, LAYOUT_FRAGMENTCHILLERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote, LAYOUT_FRAGMENTREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utilites, LAYOUT_FRAGMENTUTILITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chiller_notification, LAYOUT_ITEMCHILLERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_app, LAYOUT_LAYOUTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_device, LAYOUT_LAYOUTABOUTDEVICE);
    // Put before layout_aceess_status even though its internal ID is lower. SparseIntArray keeps
    // its keys sorted by key, so the order of these put calls does not change any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ac_item, LAYOUT_LAYOUTACITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_aceess_status, LAYOUT_LAYOUTACEESSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_branch_name, LAYOUT_LAYOUTBRANCHNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_password, LAYOUT_LAYOUTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chiller_sensor_item, LAYOUT_LAYOUTCHILLERSENSORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_header, LAYOUT_LAYOUTCUSTOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_datepicker, LAYOUT_LAYOUTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_item, LAYOUT_LAYOUTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq, LAYOUT_LAYOUTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forget_password, LAYOUT_LAYOUTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_logout_alert_dialog, LAYOUT_LAYOUTLOGOUTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_item, LAYOUT_LAYOUTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_permission_alert_dialog, LAYOUT_LAYOUTOTPPERMISSIONALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_verification, LAYOUT_LAYOUTOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reset_password, LAYOUT_LAYOUTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensor_item, LAYOUT_LAYOUTSENSORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spport_ticket, LAYOUT_LAYOUTSPPORTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support, LAYOUT_LAYOUTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_profile, LAYOUT_LAYOUTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_notification_item, LAYOUT_LOGNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_item, LAYOUT_PERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item, LAYOUT_TICKETITEM);
    // Last entry, pairing time_range_picker with the highest internal ID, 54. The 54 entries match
    // the initial capacity given to the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_range_picker, LAYOUT_TIMERANGEPICKER);
  }

  /**
   * Handles internal IDs 1 through 50, the first block chosen by getDataBinder. Each case compares
   * the view tag with the exact tag string for its layout. On a match it constructs that layout's
   * BindingImpl from the given component and view; otherwise it throws IllegalArgumentException
   * naming the layout and the tag received, so a view from another layout fails at once instead of
   * getting the wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases cover every ID from 1 to 50 with no gaps, so for any ID that getDataBinder routes
    // here exactly one case matches.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBATTERY: {
        // Calling equals on the string literal cannot throw on a null tag, although getDataBinder
        // has already rejected null. The comparison is exact and case-sensitive, so any other
        // string falls through to the throw below.
        if ("layout/activity_battery_0".equals(tag)) {
          return new ActivityBatteryBindingImpl(component, view);
        }
        // The tag is joined to the message by string concatenation, so a tag that is not a String
        // shows up through its toString; an Integer tag of 7, for example, reads as "Received: 7".
        throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATETICKET: {
        if ("layout/activity_create_ticket_0".equals(tag)) {
          return new ActivityCreateTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILS: {
        if ("layout/activity_details_0".equals(tag)) {
          return new ActivityDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BATTERYDIALOG: {
        if ("layout/batterydialog_0".equals(tag)) {
          return new BatterydialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for batterydialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANCHGATEWAYITEM: {
        if ("layout/branch_gateway_item_0".equals(tag)) {
          return new BranchGatewayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branch_gateway_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANCHLISTITEM: {
        if ("layout/branch_list_item_0".equals(tag)) {
          return new BranchListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branch_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANCHSENSORITEM: {
        if ("layout/branch_sensor_item_0".equals(tag)) {
          return new BranchSensorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for branch_sensor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          return new ContentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTATUSUPDATE: {
        if ("layout/dialog_status_update_0".equals(tag)) {
          return new DialogStatusUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_status_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTICKETDETAILS: {
        if ("layout/dialog_ticket_details_0".equals(tag)) {
          return new DialogTicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticket_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ENERGYLISTITEM: {
        if ("layout/energy_list_item_0".equals(tag)) {
          return new EnergyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for energy_list_item is invalid. Received: " + tag);
      }
      // The constant LAYOUT_FRAGMENTAC drops the underscores of fragment_a_c, but the tag compared
      // here keeps them. The tag must match the resource name, not the constant name.
      case  LAYOUT_FRAGMENTAC: {
        if ("layout/fragment_a_c_0".equals(tag)) {
          return new FragmentACBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_a_c is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYHISTORY: {
        if ("layout/fragment_activity_history_0".equals(tag)) {
          return new FragmentActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHILLER: {
        if ("layout/fragment_chiller_0".equals(tag)) {
          return new FragmentChillerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chiller is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHILLERDETAILS: {
        if ("layout/fragment_chiller_details_0".equals(tag)) {
          return new FragmentChillerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chiller_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOTE: {
        if ("layout/fragment_remote_0".equals(tag)) {
          return new FragmentRemoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITY: {
        if ("layout/fragment_security_0".equals(tag)) {
          return new FragmentSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUTILITES: {
        if ("layout/fragment_utilites_0".equals(tag)) {
          return new FragmentUtilitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utilites is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARD: {
        if ("layout/item_card_0".equals(tag)) {
          return new ItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILLERNOTIFICATION: {
        if ("layout/item_chiller_notification_0".equals(tag)) {
          return new ItemChillerNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chiller_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTABOUTAPP: {
        if ("layout/layout_about_app_0".equals(tag)) {
          return new LayoutAboutAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTABOUTDEVICE: {
        if ("layout/layout_about_device_0".equals(tag)) {
          return new LayoutAboutDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_about_device is invalid. Received: " + tag);
      }
      // Cases need not appear in numeric order. This one handles ID 32 and the next handles 33,
      // and the switch dispatches by value whatever order the cases are written in.
      case  LAYOUT_LAYOUTACITEM: {
        if ("layout/layout_ac_item_0".equals(tag)) {
          return new LayoutAcItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ac_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACEESSSTATUS: {
        if ("layout/layout_aceess_status_0".equals(tag)) {
          return new LayoutAceessStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_aceess_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBRANCHNAME: {
        if ("layout/layout_branch_name_0".equals(tag)) {
          return new LayoutBranchNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_branch_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEPASSWORD: {
        if ("layout/layout_change_password_0".equals(tag)) {
          return new LayoutChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHILLERSENSORITEM: {
        if ("layout/layout_chiller_sensor_item_0".equals(tag)) {
          return new LayoutChillerSensorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chiller_sensor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMHEADER: {
        if ("layout/layout_custom_header_0".equals(tag)) {
          return new LayoutCustomHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_datepicker_0".equals(tag)) {
          return new LayoutDatepickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_datepicker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICEITEM: {
        if ("layout/layout_device_item_0".equals(tag)) {
          return new LayoutDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAQ: {
        if ("layout/layout_faq_0".equals(tag)) {
          return new LayoutFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORGETPASSWORD: {
        if ("layout/layout_forget_password_0".equals(tag)) {
          return new LayoutForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGOUTALERTDIALOG: {
        if ("layout/layout_logout_alert_dialog_0".equals(tag)) {
          return new LayoutLogoutAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_logout_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONITEM: {
        if ("layout/layout_notification_item_0".equals(tag)) {
          return new LayoutNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTPPERMISSIONALERTDIALOG: {
        if ("layout/layout_otp_permission_alert_dialog_0".equals(tag)) {
          return new LayoutOtpPermissionAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_otp_permission_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTPVERIFICATION: {
        if ("layout/layout_otp_verification_0".equals(tag)) {
          return new LayoutOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESETPASSWORD: {
        if ("layout/layout_reset_password_0".equals(tag)) {
          return new LayoutResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSENSORITEM: {
        if ("layout/layout_sensor_item_0".equals(tag)) {
          return new LayoutSensorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPPORTTICKET: {
        if ("layout/layout_spport_ticket_0".equals(tag)) {
          return new LayoutSpportTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spport_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUPPORT: {
        if ("layout/layout_support_0".equals(tag)) {
          return new LayoutSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_support is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATEPROFILE: {
        if ("layout/layout_update_profile_0".equals(tag)) {
          return new LayoutUpdateProfileBindingImpl(component, view);
        }
        // ID 50 is the last ID this helper serves: (50 - 1) / 50 = 0, while ID 51 gives (51 - 1) /
        // 50 = 1 and moves to the second helper.
        throw new IllegalArgumentException("The tag for layout_update_profile is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal ID that has no case in this switch. getDataBinder never sends
    // such an ID here, because it routes only IDs 1 to 50 to this helper; if it were reached, the
    // null would become getDataBinder's result.
    return null;
  }

  /**
   * Serves the second block, internal IDs 51 to 100, of which only 51 to 54 are assigned. It uses
   * the same tag check and throw as the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For a view inflated from log_notification_item, getDataBinder finds internal ID 51,
      // computes (51 - 1) / 50 = 1 and lands on this case.
      case  LAYOUT_LOGNOTIFICATIONITEM: {
        if ("layout/log_notification_item_0".equals(tag)) {
          return new LogNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONITEM: {
        if ("layout/permission_item_0".equals(tag)) {
          return new PermissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETITEM: {
        if ("layout/ticket_item_0".equals(tag)) {
          return new TicketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMERANGEPICKER: {
        if ("layout/time_range_picker_0".equals(tag)) {
          return new TimeRangePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_range_picker is invalid. Received: " + tag);
      }
    }
    // Any internal ID from 55 to 100 would reach this line and yield null, because no layout is
    // numbered in that range.
    return null;
  }

  /**
   * Looks up the internal ID for layoutId, rejects an untagged view, then hands off to the helper
   * for the ID's block of 50. For example, fragment_more has internal ID 22, so methodIndex is (22
   * - 1) / 50 = 0. internalGetViewDataBinding0 then builds a FragmentMoreBindingImpl if the tag
   * reads layout/fragment_more_0. A layoutId missing from the table skips all of this and returns
   * null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means layoutId was never put in INTERNAL_LAYOUT_ID_LOOKUP, so this mapper has
    // no binding for it. Since no internal ID is negative, testing > 0 is the same as testing !=
    // 0.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down to the helper, which uses it both for the match and
      // for the exception message.
      final Object tag = view.getTag();
      // A null tag is rejected with a plain RuntimeException before any switch runs. The helpers'
      // IllegalArgumentException therefore only appears for a tag that is present but does not
      // match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only methodIndex 0 and 1 have cases. Any other value falls out of the switch to the final
      // return null.
      switch(methodIndex) {
        case  0 :{
          // Passes the internal ID, not the R.layout ID, because the helper cases switch on the
          // internal constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1 :{
          // Reached for internal IDs 51 to 54; time_range_picker, for example, is 54, and (54 - 1)
          // / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Receives several root views for one layout. It returns null for a null or empty array and for
   * an unknown layout. For a known layout it throws if the first view has no tag, and otherwise
   * still returns null, because no layout in this mapper has a multi-view case here. Only views[0]
   * is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so reading views[0] below cannot fail on a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload. An unknown layoutId skips the tag check and
    // returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string: returns the R.layout ID registered for that exact
   * tag, or 0 for a null or unknown tag. For example, layout/ticket_item_0 returns
   * R.layout.ticket_item, while ticket_item_0 without the layout/ prefix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before the map is touched. A null tag therefore never triggers the first access to
    // InnerLayoutIdLookup, so that class's static initializer does not run for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is unboxed only after the null check, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property ID into its name through InnerBrLookup: IDs 0, 1 and 2 give _all,
   * data and notification. SparseArray.get returns null for any other ID, and that null goes
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh instance of the base adapters
   * mapper from the androidx data binding library. This lets the framework consult that mapper as
   * well as this one. The 1 passed to ArrayList is only an initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table. The JVM initializes a nested class on its first
   * active use, so the table is built the first time convertBrIdToString reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the numeric property IDs and values are their names. The capacity of 3 matches the
     * three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "notification");
    }
  }

  /**
   * Holder for the tag-to-layout table, read only by getLayoutId. Like InnerBrLookup, it is built
   * on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is a tag string, the same literal a helper case compares against, and each value is
     * an R.layout ID. This map holds the same 54 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by
     * tag instead of by resource ID.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Tag strings here must match the helper literals character for character. If one differed,
      // getLayoutId would not resolve the tag that getDataBinder accepts for the same view.
      sKeys.put("layout/activity_battery_0", R.layout.activity_battery);
      sKeys.put("layout/activity_create_ticket_0", R.layout.activity_create_ticket);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/batterydialog_0", R.layout.batterydialog);
      sKeys.put("layout/branch_gateway_item_0", R.layout.branch_gateway_item);
      sKeys.put("layout/branch_list_item_0", R.layout.branch_list_item);
      sKeys.put("layout/branch_sensor_item_0", R.layout.branch_sensor_item);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dialog_status_update_0", R.layout.dialog_status_update);
      sKeys.put("layout/dialog_ticket_details_0", R.layout.dialog_ticket_details);
      sKeys.put("layout/energy_list_item_0", R.layout.energy_list_item);
      sKeys.put("layout/fragment_a_c_0", R.layout.fragment_a_c);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_history_0", R.layout.fragment_activity_history);
      sKeys.put("layout/fragment_chiller_0", R.layout.fragment_chiller);
      sKeys.put("layout/fragment_chiller_details_0", R.layout.fragment_chiller_details);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_remote_0", R.layout.fragment_remote);
      sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
      sKeys.put("layout/fragment_utilites_0", R.layout.fragment_utilites);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_chiller_notification_0", R.layout.item_chiller_notification);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/layout_about_app_0", R.layout.layout_about_app);
      sKeys.put("layout/layout_about_device_0", R.layout.layout_about_device);
      sKeys.put("layout/layout_ac_item_0", R.layout.layout_ac_item);
      sKeys.put("layout/layout_aceess_status_0", R.layout.layout_aceess_status);
      sKeys.put("layout/layout_branch_name_0", R.layout.layout_branch_name);
      sKeys.put("layout/layout_change_password_0", R.layout.layout_change_password);
      sKeys.put("layout/layout_chiller_sensor_item_0", R.layout.layout_chiller_sensor_item);
      sKeys.put("layout/layout_custom_header_0", R.layout.layout_custom_header);
      sKeys.put("layout/layout_datepicker_0", R.layout.layout_datepicker);
      sKeys.put("layout/layout_device_item_0", R.layout.layout_device_item);
      sKeys.put("layout/layout_faq_0", R.layout.layout_faq);
      sKeys.put("layout/layout_forget_password_0", R.layout.layout_forget_password);
      sKeys.put("layout/layout_logout_alert_dialog_0", R.layout.layout_logout_alert_dialog);
      sKeys.put("layout/layout_notification_item_0", R.layout.layout_notification_item);
      sKeys.put("layout/layout_otp_permission_alert_dialog_0", R.layout.layout_otp_permission_alert_dialog);
      sKeys.put("layout/layout_otp_verification_0", R.layout.layout_otp_verification);
      sKeys.put("layout/layout_reset_password_0", R.layout.layout_reset_password);
      sKeys.put("layout/layout_sensor_item_0", R.layout.layout_sensor_item);
      sKeys.put("layout/layout_spport_ticket_0", R.layout.layout_spport_ticket);
      sKeys.put("layout/layout_support_0", R.layout.layout_support);
      sKeys.put("layout/layout_update_profile_0", R.layout.layout_update_profile);
      sKeys.put("layout/log_notification_item_0", R.layout.log_notification_item);
      sKeys.put("layout/permission_item_0", R.layout.permission_item);
      sKeys.put("layout/ticket_item_0", R.layout.ticket_item);
      // Last of the 54 entries. Each layout in INTERNAL_LAYOUT_ID_LOOKUP has one tag here, so a
      // new layout needs an entry in both tables, plus an internal constant and a helper case.
      sKeys.put("layout/time_range_picker_0", R.layout.time_range_picker);
    }
  }
}
