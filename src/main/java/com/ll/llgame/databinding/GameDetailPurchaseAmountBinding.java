// View binding of R.layout.game_detail_purchase_amount, written as the view binding tool generates it.
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.llyxjy.app.R;
import java.lang.NullPointerException;
import java.lang.String;
import lib.app.game.view.widget.PriceTextView;
import lib.common.ui.image.CommonImageView;

/**
 * Holds twenty views of the purchase-amount layout, found by ID, plus its LinearLayout root. The
 * voucher views come as two parallel sets, suffix 1 and suffix 2, each with a layout, name, desc,
 * price and tag. Code that fills one set therefore has a matching field for the other.
 */
public final class GameDetailPurchaseAmountBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView or any subclass passes the typed lookup; any other view class under this ID fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageView purchaseAmountAnimationPic;

  /**
   * Required like every field here: the layout must contain both purchase_amount_discount and
   * purchase_amount_no_discount_tip, or bind throws.
   */
  @NonNull
  public final TextView purchaseAmountDiscount;

  @NonNull
  public final TextView purchaseAmountDownloadButton;

  @NonNull
  public final TextView purchaseAmountGameName;

  /**
   * Typed as CommonImageView rather than ImageView, so the layout must use that class or a
   * subclass under purchase_amount_icon.
   */
  @NonNull
  public final CommonImageView purchaseAmountIcon;

  @NonNull
  public final TextView purchaseAmountNoDiscountTip;

  @NonNull
  public final TextView purchaseAmountOpenTime;

  @NonNull
  public final TextView purchaseAmountOpenTimeLabel;

  @NonNull
  public final TextView purchaseAmountPlaying;

  @NonNull
  public final TextView purchaseAmountVoucherDesc1;

  @NonNull
  public final TextView purchaseAmountVoucherDesc2;

  /**
   * Both voucher layouts are LinearLayouts. The name, desc, price and tag views of each set may
   * sit inside them or elsewhere, because bind searches the whole tree.
   */
  @NonNull
  public final LinearLayout purchaseAmountVoucherLayout1;

  @NonNull
  public final LinearLayout purchaseAmountVoucherLayout2;

  @NonNull
  public final TextView purchaseAmountVoucherName1;

  @NonNull
  public final TextView purchaseAmountVoucherName2;

  /**
   * Both price fields are typed as PriceTextView; bind fails if either price ID holds a view of
   * another class.
   */
  @NonNull
  public final PriceTextView purchaseAmountVoucherPrice1;

  @NonNull
  public final PriceTextView purchaseAmountVoucherPrice2;

  @NonNull
  public final TextView purchaseAmountVoucherTag1;

  @NonNull
  public final TextView purchaseAmountVoucherTag2;

  @NonNull
  public final TextView purchaseAmountWelfareButton;

  /**
   * Private, so bindings come only from bind. The arguments follow field order, which is
   * alphabetical by view ID.
   */
  private GameDetailPurchaseAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageView purchaseAmountAnimationPic, @NonNull TextView purchaseAmountDiscount, @NonNull TextView purchaseAmountDownloadButton, @NonNull TextView purchaseAmountGameName, @NonNull CommonImageView purchaseAmountIcon, @NonNull TextView purchaseAmountNoDiscountTip, @NonNull TextView purchaseAmountOpenTime, @NonNull TextView purchaseAmountOpenTimeLabel, @NonNull TextView purchaseAmountPlaying, @NonNull TextView purchaseAmountVoucherDesc1, @NonNull TextView purchaseAmountVoucherDesc2, @NonNull LinearLayout purchaseAmountVoucherLayout1, @NonNull LinearLayout purchaseAmountVoucherLayout2, @NonNull TextView purchaseAmountVoucherName1, @NonNull TextView purchaseAmountVoucherName2, @NonNull PriceTextView purchaseAmountVoucherPrice1, @NonNull PriceTextView purchaseAmountVoucherPrice2, @NonNull TextView purchaseAmountVoucherTag1, @NonNull TextView purchaseAmountVoucherTag2, @NonNull TextView purchaseAmountWelfareButton) {
    this.rootView = rootView;
    this.purchaseAmountAnimationPic = purchaseAmountAnimationPic;
    this.purchaseAmountDiscount = purchaseAmountDiscount;
    this.purchaseAmountDownloadButton = purchaseAmountDownloadButton;
    this.purchaseAmountGameName = purchaseAmountGameName;
    this.purchaseAmountIcon = purchaseAmountIcon;
    this.purchaseAmountNoDiscountTip = purchaseAmountNoDiscountTip;
    this.purchaseAmountOpenTime = purchaseAmountOpenTime;
    this.purchaseAmountOpenTimeLabel = purchaseAmountOpenTimeLabel;
    this.purchaseAmountPlaying = purchaseAmountPlaying;
    this.purchaseAmountVoucherDesc1 = purchaseAmountVoucherDesc1;
    this.purchaseAmountVoucherDesc2 = purchaseAmountVoucherDesc2;
    this.purchaseAmountVoucherLayout1 = purchaseAmountVoucherLayout1;
    this.purchaseAmountVoucherLayout2 = purchaseAmountVoucherLayout2;
    this.purchaseAmountVoucherName1 = purchaseAmountVoucherName1;
    this.purchaseAmountVoucherName2 = purchaseAmountVoucherName2;
    this.purchaseAmountVoucherPrice1 = purchaseAmountVoucherPrice1;
    this.purchaseAmountVoucherPrice2 = purchaseAmountVoucherPrice2;
    this.purchaseAmountVoucherTag1 = purchaseAmountVoucherTag1;
    this.purchaseAmountVoucherTag2 = purchaseAmountVoucherTag2;
    this.purchaseAmountWelfareButton = purchaseAmountWelfareButton;
  }

  /**
   * Returns the view that bind received, which is the root of the inflated layout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unapplied until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView afterwards, so root is always the layout's own top
    // view. Inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.game_detail_purchase_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty IDs one by one in field order and stops at the first view not found; views
   * after it are not looked up.
   */
  @NonNull
  public static GameDetailPurchaseAmountBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is declared outside the block so the error path can
    // still name it.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below it.
    missingId: {
      // Lookups run alphabetically, so if both the animation pic and the welfare button are
      // missing, only purchase_amount_animation_pic is reported.
      id = R.id.purchase_amount_animation_pic;
      ImageView purchaseAmountAnimationPic = rootView.findViewById(id);
      if (purchaseAmountAnimationPic == null) {
        break missingId;
      }

      id = R.id.purchase_amount_discount;
      TextView purchaseAmountDiscount = rootView.findViewById(id);
      if (purchaseAmountDiscount == null) {
        break missingId;
      }

      id = R.id.purchase_amount_download_button;
      TextView purchaseAmountDownloadButton = rootView.findViewById(id);
      if (purchaseAmountDownloadButton == null) {
        break missingId;
      }

      id = R.id.purchase_amount_game_name;
      TextView purchaseAmountGameName = rootView.findViewById(id);
      if (purchaseAmountGameName == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment casts to CommonImageView. A plain ImageView
      // under this ID throws ClassCastException here rather than giving a null.
      id = R.id.purchase_amount_icon;
      CommonImageView purchaseAmountIcon = rootView.findViewById(id);
      if (purchaseAmountIcon == null) {
        break missingId;
      }

      id = R.id.purchase_amount_no_discount_tip;
      TextView purchaseAmountNoDiscountTip = rootView.findViewById(id);
      if (purchaseAmountNoDiscountTip == null) {
        break missingId;
      }

      id = R.id.purchase_amount_open_time;
      TextView purchaseAmountOpenTime = rootView.findViewById(id);
      if (purchaseAmountOpenTime == null) {
        break missingId;
      }

      id = R.id.purchase_amount_open_time_label;
      TextView purchaseAmountOpenTimeLabel = rootView.findViewById(id);
      if (purchaseAmountOpenTimeLabel == null) {
        break missingId;
      }

      id = R.id.purchase_amount_playing;
      TextView purchaseAmountPlaying = rootView.findViewById(id);
      if (purchaseAmountPlaying == null) {
        break missingId;
      }

      // If an ID occurs more than once under rootView, findViewById returns the first match of its
      // depth-first walk, so desc1 binds to that view only.
      id = R.id.purchase_amount_voucher_desc1;
      TextView purchaseAmountVoucherDesc1 = rootView.findViewById(id);
      if (purchaseAmountVoucherDesc1 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_desc2;
      TextView purchaseAmountVoucherDesc2 = rootView.findViewById(id);
      if (purchaseAmountVoucherDesc2 == null) {
        break missingId;
      }

      // A voucher layout set to GONE is still found, because findViewById does not skip hidden
      // views; only an absent ID fails.
      id = R.id.purchase_amount_voucher_layout1;
      LinearLayout purchaseAmountVoucherLayout1 = rootView.findViewById(id);
      if (purchaseAmountVoucherLayout1 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_layout2;
      LinearLayout purchaseAmountVoucherLayout2 = rootView.findViewById(id);
      if (purchaseAmountVoucherLayout2 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_name1;
      TextView purchaseAmountVoucherName1 = rootView.findViewById(id);
      if (purchaseAmountVoucherName1 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_name2;
      TextView purchaseAmountVoucherName2 = rootView.findViewById(id);
      if (purchaseAmountVoucherName2 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_price1;
      PriceTextView purchaseAmountVoucherPrice1 = rootView.findViewById(id);
      if (purchaseAmountVoucherPrice1 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_price2;
      PriceTextView purchaseAmountVoucherPrice2 = rootView.findViewById(id);
      if (purchaseAmountVoucherPrice2 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_tag1;
      TextView purchaseAmountVoucherTag1 = rootView.findViewById(id);
      if (purchaseAmountVoucherTag1 == null) {
        break missingId;
      }

      id = R.id.purchase_amount_voucher_tag2;
      TextView purchaseAmountVoucherTag2 = rootView.findViewById(id);
      if (purchaseAmountVoucherTag2 == null) {
        break missingId;
      }

      // This is the final lookup, so a failure here means every other view was found and only this
      // ID is missing.
      id = R.id.purchase_amount_welfare_button;
      TextView purchaseAmountWelfareButton = rootView.findViewById(id);
      if (purchaseAmountWelfareButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast needs rootView itself to be a
      // LinearLayout, else it throws ClassCastException.
      return new GameDetailPurchaseAmountBinding((LinearLayout) rootView, purchaseAmountAnimationPic, purchaseAmountDiscount, purchaseAmountDownloadButton, purchaseAmountGameName, purchaseAmountIcon, purchaseAmountNoDiscountTip, purchaseAmountOpenTime, purchaseAmountOpenTimeLabel, purchaseAmountPlaying, purchaseAmountVoucherDesc1, purchaseAmountVoucherDesc2, purchaseAmountVoucherLayout1, purchaseAmountVoucherLayout2, purchaseAmountVoucherName1, purchaseAmountVoucherName2, purchaseAmountVoucherPrice1, purchaseAmountVoucherPrice2, purchaseAmountVoucherTag1, purchaseAmountVoucherTag2, purchaseAmountWelfareButton);
    }
    // getResourceName gives the full package:id/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field, so callers can use the fields
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
