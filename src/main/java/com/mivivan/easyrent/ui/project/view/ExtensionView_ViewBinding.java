/*
 * Wires an ExtensionView's fields to its child views and later releases them. The constructor
 * looks up each id under a source view, checks that it is present and of the declared type, and
 * stores it in the matching field of the target. unbind reverses this by dropping the target
 * reference and setting every bound field back to null. The instance holds the target between the
 * two calls, and unbind may be called only once.
 */
package com.mivivan.easyrent.ui.project.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.mivivan.easyrent.R;
import com.youth.banner.Banner;

public class ExtensionView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private ExtensionView target;

  /**
   * ExtensionView is itself a View, so it can serve as the search root for its own children, which
   * is why the target is passed twice.
   */
  public ExtensionView_ViewBinding(ExtensionView target) {
    this(target, target);
  }

  /**
   * source is the root searched for every id. It need not be the target, which lets a caller bind
   * fields against another view hierarchy.
   */
  public ExtensionView_ViewBinding(ExtensionView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an IllegalStateException naming the quoted field
    // when the id is absent under source or the view is not of the requested class. A layout
    // missing any of these 34 ids therefore breaks construction rather than leaving a null field.
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mRlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'mRlNav'", RelativeLayout.class);
    // RCImageView is requested here rather than ImageView, so the avatar id must be laid out as
    // that class.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RCImageView.class);
    target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'mInvitationCode'", TextView.class);
    target.mTvExtension = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    target.mTvTransferWallet = Utils.findRequiredViewAsType(source, R.id.tv_transfer_wallet, "field 'mTvTransferWallet'", TextView.class);
    target.mTvPassMoney = Utils.findRequiredViewAsType(source, R.id.tv_pass_money, "field 'mTvPassMoney'", TextView.class);
    target.mTvTeamIndex = Utils.findRequiredViewAsType(source, R.id.tv_team_index, "field 'mTvTeamIndex'", TextView.class);
    target.mTvUpOrDown = Utils.findRequiredViewAsType(source, R.id.tv_up_or_down, "field 'mTvUpOrDown'", TextView.class);
    target.mTvRankChange = Utils.findRequiredViewAsType(source, R.id.tv_rank_change, "field 'mTvRankChange'", TextView.class);
    target.mTvPersonChange = Utils.findRequiredViewAsType(source, R.id.tv_person_change, "field 'mTvPersonChange'", TextView.class);
    target.mTvInvitationMore = Utils.findRequiredViewAsType(source, R.id.tv_invitation_more, "field 'mTvInvitationMore'", TextView.class);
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
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvGeneralCertificate = Utils.findRequiredViewAsType(source, R.id.tv_general_certificate, "field 'mTvGeneralCertificate'", TextView.class);
    target.mTvAmountToBeDistributed = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_be_distributed, "field 'mTvAmountToBeDistributed'", TextView.class);
    target.mTvExpectedDividend = Utils.findRequiredViewAsType(source, R.id.tv_expected_dividend, "field 'mTvExpectedDividend'", TextView.class);
    // The list is bound last. Order matters here only in that the first missing id stops
    // construction and leaves every later field unset.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local before clearing the field, so the nulling below still reaches the view
    // while this instance no longer points at it.
    ExtensionView target = this.target;
    // A second unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here so the target stops holding the child
    // views; a field added above needs a matching null here.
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
    target.mBanner = null;
    target.mTvLimit = null;
    target.mTvGeneralCertificate = null;
    target.mTvAmountToBeDistributed = null;
    target.mTvExpectedDividend = null;
    target.mRvList = null;
  }
}
