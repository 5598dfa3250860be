/*
 * Wires the ExtensionFragment's layout to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor lets BaseRefreshFragment_ViewBinding bind the base fields first. It then
 * looks up each view by id in the source layout, casts it to the field's declared type and stores
 * it on the target. Fourteen views also get a debouncing click listener that forwards to a
 * no-argument method on the target, and these are kept in private fields so the listeners can be
 * removed later. Six of those fourteen are click targets only and set no field. unbind clears
 * target fields, then listeners, then the base bindings.
 */
package com.mivivan.easyrent.ui.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.mivivan.easyrent.R;
import com.mivivan.easyrent.base.BaseRefreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class ExtensionFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  /**
   * Fragment being bound. unbind sets it to null and uses that null to reject a second unbind
   * call.
   */
  private ExtensionFragment target;

  /**
   * Each of these fourteen fields holds a view that received a click listener, so unbind can
   * detach it. The listener closes over target, so a listener left attached keeps the fragment
   * reachable from the view.
   */
  private View ivMessageView;
  private View ivAvatarView;
  private View tvExtensionView;
  private View tvWithdrawalView;
  private View tvTransferWalletView;
  private View tvInvitationMoreView;
  private View tvDircetView;
  private View ivPermissionView;
  private View llGeneralView;
  private View llAmountView;
  private View llTeamRankView;
  private View llTeamView;
  private View llActivateIntegralView;
  private View llPersonalIntegralView;

  /**
   * Every listed id must be present in source. Utils.findRequiredView throws
   * IllegalStateException, naming the field or method from its description string, when an id is
   * missing. The cast helpers throw when the view has another class. A layout change that drops or
   * retypes a view therefore fails here, not later with a null field.
   */
  public ExtensionFragment_ViewBinding(final ExtensionFragment target, View source) {
    // The base binding runs first, so fields declared on the base refresh fragment are set before
    // this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast. The same
    // View instance is stored on the target and kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'cheerUp'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The clicked
    // view p0 is not used, because cheerUp takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cheerUp();
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which looks up and casts in one
    // step. No local reference is kept because there is no listener to remove.
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'avatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", RCImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'mInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_extension, "field 'mTvExtension' and method 'extension'");
    target.mTvExtension = Utils.castView(view, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
    tvExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extension();
      }
    });
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'withdrawal'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawal();
      }
    });
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_wallet, "field 'mTvTransferWallet' and method 'transferWallet'");
    target.mTvTransferWallet = Utils.castView(view, R.id.tv_transfer_wallet, "field 'mTvTransferWallet'", TextView.class);
    tvTransferWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferWallet();
      }
    });
    target.mTvPassMoney = Utils.findRequiredViewAsType(source, R.id.tv_pass_money, "field 'mTvPassMoney'", TextView.class);
    target.mTvTeamIndex = Utils.findRequiredViewAsType(source, R.id.tv_team_index, "field 'mTvTeamIndex'", TextView.class);
    target.mTvUpOrDown = Utils.findRequiredViewAsType(source, R.id.tv_up_or_down, "field 'mTvUpOrDown'", TextView.class);
    target.mTvRankChange = Utils.findRequiredViewAsType(source, R.id.tv_rank_change, "field 'mTvRankChange'", TextView.class);
    target.mTvPersonChange = Utils.findRequiredViewAsType(source, R.id.tv_person_change, "field 'mTvPersonChange'", TextView.class);
    // This view and tvExtension both call target.extension, so two views trigger the same action
    // and a change to extension affects both.
    view = Utils.findRequiredView(source, R.id.tv_invitation_more, "field 'mTvInvitationMore' and method 'extension'");
    target.mTvInvitationMore = Utils.castView(view, R.id.tv_invitation_more, "field 'mTvInvitationMore'", TextView.class);
    tvInvitationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extension();
      }
    });
    target.mTvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'mTvNumOne'", TextView.class);
    target.mTvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'mTvNumTwo'", TextView.class);
    target.mTvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'mTvNumThree'", TextView.class);
    target.mTvNumFour = Utils.findRequiredViewAsType(source, R.id.tv_num_four, "field 'mTvNumFour'", TextView.class);
    target.mTvNumFive = Utils.findRequiredViewAsType(source, R.id.tv_num_five, "field 'mTvNumFive'", TextView.class);
    target.mTvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'mTvBonus'", TextView.class);
    target.mTvTeamPoint = Utils.findRequiredViewAsType(source, R.id.tv_team_point, "field 'mTvTeamPoint'", TextView.class);
    target.mTvActivatePoints = Utils.findRequiredViewAsType(source, R.id.tv_activate_points, "field 'mTvActivatePoints'", TextView.class);
    target.mTvPersonalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_personal_integral, "field 'mTvPersonalIntegral'", TextView.class);
    target.mTvYesterdayBonus = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_bonus, "field 'mTvYesterdayBonus'", TextView.class);
    target.mTvYesterdayBonusIndex = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_bonus_index, "field 'mTvYesterdayBonusIndex'", TextView.class);
    target.mTvTotalBonus = Utils.findRequiredViewAsType(source, R.id.tv_total_bonus, "field 'mTvTotalBonus'", TextView.class);
    target.mTvTotalBonusIndex = Utils.findRequiredViewAsType(source, R.id.tv_total_bonus_index, "field 'mTvTotalBonusIndex'", TextView.class);
    // banner, lineChart, mRvList and mSvContent are bound to their library types (Banner,
    // LineChart, RecyclerView, NestedScrollView). If the layout declares another class under these
    // ids, the cast fails during binding.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvGeneralCertificate = Utils.findRequiredViewAsType(source, R.id.tv_general_certificate, "field 'mTvGeneralCertificate'", TextView.class);
    target.mTvAmountToBeDistributed = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_be_distributed, "field 'mTvAmountToBeDistributed'", TextView.class);
    target.mTvExpectedDividend = Utils.findRequiredViewAsType(source, R.id.tv_expected_dividend, "field 'mTvExpectedDividend'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    // The handler name Dircet is called as it stands on the target, so renaming that method means
    // changing this call too.
    view = Utils.findRequiredView(source, R.id.tv_dircet, "field 'mTvDircet' and method 'Dircet'");
    target.mTvDircet = Utils.castView(view, R.id.tv_dircet, "field 'mTvDircet'", TextView.class);
    tvDircetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Dircet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_permission, "field 'mIvPermission' and method 'permission'");
    target.mIvPermission = Utils.castView(view, R.id.iv_permission, "field 'mIvPermission'", ImageView.class);
    ivPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permission();
      }
    });
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    target.mRlTransparentNav = Utils.findRequiredViewAsType(source, R.id.rl_transparent_nav, "field 'mRlTransparentNav'", RelativeLayout.class);
    // The six views from here on are click targets only. The description string names just a
    // method, no target field is assigned, and the View is kept solely so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_general, "method 'general'");
    llGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.general();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'amount'");
    llAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_rank, "method 'teamRank'");
    llTeamRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamRank();
      }
    });
    // The ll_team id forwards to teamPoint, not to a method named after the id. The pairing of id
    // and method exists only in these calls.
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'teamPoint'");
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activate_integral, "method 'activiteIntegral'");
    llActivateIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activiteIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_integral, "method 'personalIntegral'");
    llPersonalIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalIntegral();
      }
    });
  }

  /**
   * Releases every reference this binding set up. It may be called once; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Target is copied to a local before the field is cleared. The rest of the method can then
    // null the fragment's views while the binding itself already holds no reference.
    ExtensionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the fragment does not keep views of a discarded layout
    // alive. Fragment code that reads these fields after unbind sees null.
    target.mIvMessage = null;
    target.mRlNav = null;
    target.mIvAvatar = null;
    target.mInvitationCode = null;
    target.mTvExtension = null;
    target.mTvRank = null;
    target.mTvWithdrawal = null;
    target.mTvCash = null;
    target.mTvTransferWallet = null;
    target.mTvPassMoney = null;
    target.mTvTeamIndex = null;
    target.mTvUpOrDown = null;
    target.mTvRankChange = null;
    target.mTvPersonChange = null;
    target.mTvInvitationMore = null;
    target.mTvNumOne = null;
    target.mTvNumTwo = null;
    target.mTvNumThree = null;
    target.mTvNumFour = null;
    target.mTvNumFive = null;
    target.mTvBonus = null;
    target.mTvTeamPoint = null;
    target.mTvActivatePoints = null;
    target.mTvPersonalIntegral = null;
    target.mTvYesterdayBonus = null;
    target.mTvYesterdayBonusIndex = null;
    target.mTvTotalBonus = null;
    target.mTvTotalBonusIndex = null;
    target.banner = null;
    target.mTvLimit = null;
    target.mTvGeneralCertificate = null;
    target.mTvAmountToBeDistributed = null;
    target.mTvExpectedDividend = null;
    target.lineChart = null;
    target.mRvList = null;
    target.mTvName = null;
    target.mTvTeam = null;
    target.mTvDircet = null;
    target.mIvPermission = null;
    target.mSvContent = null;
    target.mRlTransparentNav = null;

    // Listeners are detached before the view references are dropped. Each listener captured
    // target, and an attached one would keep the fragment reachable through the view.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvExtensionView.setOnClickListener(null);
    tvExtensionView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    tvTransferWalletView.setOnClickListener(null);
    tvTransferWalletView = null;
    tvInvitationMoreView.setOnClickListener(null);
    tvInvitationMoreView = null;
    tvDircetView.setOnClickListener(null);
    tvDircetView = null;
    ivPermissionView.setOnClickListener(null);
    ivPermissionView = null;
    llGeneralView.setOnClickListener(null);
    llGeneralView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;
    llTeamRankView.setOnClickListener(null);
    llTeamRankView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llActivateIntegralView.setOnClickListener(null);
    llActivateIntegralView = null;
    llPersonalIntegralView.setOnClickListener(null);
    llPersonalIntegralView = null;

    // Base bindings are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
