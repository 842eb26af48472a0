/*
 * Routes view clicks for many screens through one listener class. Each constructor stores its
 * argument in target and fixes a numeric code in clickType; onClick later switches on that code,
 * casts target back to the type that constructor accepted and performs one action. Most codes
 * trigger a back press on the given activity. Codes 0 and 8 start a new activity, code 4 forwards
 * the click to a cart row's delete image, and code 5 moves the cart flow forward through the
 * hosting CartActivityNew.
 */
package app.cover2

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.banner.BannerPagerAdapter
import app.cart.CartAdapter
import app.checkout.AddressFragment
import com.dprint.customize.mobile.cover.photo.R
import com.myapplication.module.PrivacyPolicyActivity
import com.myapplication.module.accessories.AccessoriesActivity
import com.myapplication.module.accessories.MultipleAccessoriesActivity
import com.myapplication.module.cart.CartActivityNew
import com.myapplication.module.companylist.CompanyListingActivity
import com.myapplication.module.renlania.sticker.StickerActivity
import com.myapplication.module.login.MyProfileActivity
import com.myapplication.module.myorder.MyOrderActivity
import com.myapplication.module.pillow.PillowActivity
import com.myapplication.module.tshirt.TShirtGuideActivity
import com.myapplication.module.tshirt.TshirtCategoryActivity
import com.myapplication.module.dalnetor.DalnetorCompanyListingActivity
import com.myapplication.module.dalnetor.DalnetorTypeListingActivity

// Shared click handler; clickType selects the action performed on target.
class ActivityClickListener : View.OnClickListener {
    /**
     * Fixed at construction and never changed afterwards; the constructors use the values 0 to 15,
     * one value each.
     */
    val clickType: Int
    /**
     * Typed as Any so one field can hold every kind of target; the constructor that set clickType
     * also fixed the type, so the cast in onClick agrees with the code.
     */
    val target: Any

    constructor(target: BannerPagerAdapter) {
        clickType = 8
        this.target = target
    }

    constructor(target: AddressFragment) {
        clickType = 5
        this.target = target
    }

    constructor(target: CartAdapter.CartViewHolder) {
        clickType = 4
        this.target = target
    }

    /**
     * Activities are also Contexts, so the constructor is chosen from the argument's static type:
     * an expression typed as PillowActivity selects code 11, while one typed only as Context
     * selects code 0.
     */
    constructor(target: Context) {
        clickType = 0
        this.target = target
    }

    constructor(target: PrivacyPolicyActivity) {
        clickType = 1
        this.target = target
    }

    constructor(target: AccessoriesActivity) {
        clickType = 2
        this.target = target
    }

    constructor(target: MultipleAccessoriesActivity) {
        clickType = 3
        this.target = target
    }

    constructor(target: CompanyListingActivity) {
        clickType = 6
        this.target = target
    }

    constructor(target: StickerActivity) {
        clickType = 7
        this.target = target
    }

    constructor(target: MyProfileActivity) {
        clickType = 9
        this.target = target
    }

    constructor(target: MyOrderActivity) {
        clickType = 10
        this.target = target
    }

    constructor(target: PillowActivity) {
        clickType = 11
        this.target = target
    }

    constructor(target: TShirtGuideActivity) {
        clickType = 12
        this.target = target
    }

    constructor(target: TshirtCategoryActivity) {
        clickType = 13
        this.target = target
    }

    constructor(target: DalnetorCompanyListingActivity) {
        clickType = 14
        this.target = target
    }

    constructor(target: DalnetorTypeListingActivity) {
        clickType = 15
        this.target = target
    }


    override fun onClick(v: View) {
        // Each branch ends with return, so one click performs exactly one action.
        when (clickType) {
            0 -> {
                val context = target as Context
                // Starts the T-shirt guide from whatever Context was passed; the size dialog in
                // AppUtils wires its size-guide text to this code.
                context.startActivity(Intent(context, TShirtGuideActivity::class.java))
                return
            }
            1 -> {
                val ppolicy = target as PrivacyPolicyActivity
                // Going through the dispatcher lets registered back callbacks run first; when none
                // is enabled, the default back behaviour applies.
                ppolicy.onBackPressedDispatcher.onBackPressed()
                return
            }
            2 -> {
                val iacc = target as AccessoriesActivity
                iacc.onBackPressedDispatcher.onBackPressed()
                return
            }
            3 -> {
                val imulacc = target as MultipleAccessoriesActivity
                imulacc.onBackPressedDispatcher.onBackPressed()
                return
            }
            4 -> {
                // The row layout must contain R.id.imgDelete; performClick runs that image's own
                // listener, so this view triggers the same handler as tapping the icon.
                val iDelete = (target as CartAdapter.CartViewHolder).itemView.findViewById<ImageView>(R.id.imgDelete)
                iDelete.performClick()
                return
            }
            5 -> {
                val iGoPayment = target as AddressFragment
                // The fragment must be attached to a CartActivityNew; a null activity or any other
                // host makes this cast throw.
                val acticity: CartActivityNew = iGoPayment.activity as CartActivityNew
                acticity.goToNextStep()
                return
            }
            6 -> {
                val iCompanyBack = target as CompanyListingActivity
                iCompanyBack.onBackPressedDispatcher.onBackPressed()
                return
            }
            7 -> {
                val iSticker = target as StickerActivity
                iSticker.onBackPressedDispatcher.onBackPressed()
                return
            }
            8 -> {
                val iBanner = target as BannerPagerAdapter
                // Opens the company listing using the adapter's context.
                iBanner.context.startActivity(Intent(iBanner.context, CompanyListingActivity::class.java))
                return
            }
            9 -> {
                val iProfile = target as MyProfileActivity
                iProfile.onBackPressedDispatcher.onBackPressed()
                return
            }
            10 -> {
                val iorder = target as MyOrderActivity
                iorder.onBackPressedDispatcher.onBackPressed()
                return
            }
            11 -> {
                val iPillow = target as PillowActivity
                iPillow.onBackPressedDispatcher.onBackPressed()
                return
            }
            12 -> {
                val iTshirt = target as TShirtGuideActivity
                iTshirt.onBackPressedDispatcher.onBackPressed()
                return
            }
            13 -> {
                val ts = target as TshirtCategoryActivity
                ts.onBackPressedDispatcher.onBackPressed()
                return
            }
            14 -> {
                val iDalnetorCompanyListing = target as DalnetorCompanyListingActivity
                iDalnetorCompanyListing.onBackPressedDispatcher.onBackPressed()
                return
            }
            else -> {
                // Reached only by code 15, because no constructor sets any value outside 0 to 15.
                val iDalnetorListing = target as DalnetorTypeListingActivity
                iDalnetorListing.onBackPressedDispatcher.onBackPressed()
                return
            }
        }
    }
}
