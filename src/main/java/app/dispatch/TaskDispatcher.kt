/*
 * Routes callbacks from many screens and adapters through one class. Each secondary constructor
 * stores its owner in target and fixes an integer kind, and each method picks its behaviour from
 * kind and casts target to the owner type that kind expects. As a LiveData Observer, onChanged
 * takes the result of a request and then fills the owner's views, caches data in shared
 * preferences or starts the next activity. onNavigationItemSelected serves the home drawer,
 * loadImage lets two adapters load pictures with Glide, and execute serves the transport runtime's
 * critical section. The kind set at construction must fit the method the dispatcher is handed to,
 * because the branches cast target without a type check.
 */
package app.dispatch

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.core.view.GravityCompat
import com.google.android.material.navigation.NavigationView
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cart.CartAdapter
import app.checkout.SummaryFragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.dprint.customize.mobile.cover.photo.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.myapplication.MyApplication
import com.myapplication.module.cart.CartActivityNew
import com.myapplication.module.companylist.CompanyListingActivity
import com.myapplication.module.companymodellisting.ModelListingActivity
import com.myapplication.module.renlania.RenlaNiaActivity
import com.myapplication.module.renlania.sticker.StickerActivity
import com.myapplication.module.home.NavigationActivity
import com.myapplication.module.myorder.MyOrderActivity
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity
import com.myapplication.module.readymadecover.ReadymadeCasesActivity
import com.myapplication.module.splash.SplashActivity
import com.myapplication.module.tshirt.TshirtCategoryActivity
import com.myapplication.module.dalnetor.DalnetorCompanyListingActivity
import com.myapplication.pojos.ComonConfigRes
import com.myapplication.pojos.ListPojo
import com.myapplication.pojos.MyOrderPojo
import com.myapplication.pojos.OrderIdFromRazorPayRes
import com.myapplication.pojos.StickerPojoMain
import com.myapplication.pojos.TshirtMasterDataRes
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.razorpay.Checkout
import company.CompanyAdapter
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
/* Types of the library kinds 0 and 2 to 6 (Firebase datatransport), not built:
import encoding.EncodingException
import encoding.json.JsonDataEncoder
import encoding.json.JsonEncoderContext
import eventstore.EventStore
import eventstore.SchemaManager
import payment2.PaytmLog
import logmodel.JsonParser
import logmodel.LogResponse
import app.background.WorkScheduler
*/
import okhttp3.ResponseBody
import org.json.JSONObject
import orders.OrderDateComparator
import orders.OrderListAdapter
import app.network.ShopRepository
import splash.DialogButtonListener
import app.colorpicker2.StickerPagerAdapter
import app.sticker.StickerCategoryAdapter
import app.sticker.StickerResultHandler
import app.tshirt.ClickAdapter
import tshirt.ClickListener
import app.dalnetor.listing.CategoryListAdapter
import app.cover2.AppUtils
import app.cover2.CoverConfig
import app.cover2.CoverPrefs
import utils.ModelCatalog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import com.myapplication.module.chatbot.ChatActivity
import com.myapplication.module.help.HelpActivity
import com.myapplication.module.languageselection.ChooseLanguageDrawerActivity
import com.myapplication.module.login.LoginRegisterNewActivity
import com.myapplication.module.login.MyProfileActivity
import com.myapplication.module.orderonwhatsapp.OrderOnWhatsAppActivity

// One callback object for many owners: [kind] selects the behaviour, [target] is the captured owner.
class TaskDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : SynchronizationGuard.CriticalSection<Any?>, Observer<Any?>, NavigationView.OnNavigationItemSelectedListener {

    // Kind 1 cleans transport-runtime's event store. Kinds 0 and 2 to 6 copy library lambdas (Firebase
    // datatransport: CctTransportBackend, SQLiteEventStore, SchemaManager, WorkInitializer) that reach the
    // libraries' package-private types and private fields: not built.
    override fun execute(): Any? = when (kind) {
        // cleanUp's result is handed back unchanged as the section's result. Every other kind
        // returns null without touching target.
        1 -> (target as EventStore).cleanUp()
        else -> {
            /* Kind 2, not built.
            val item = target as WorkScheduler
            item.eventStore.all().forEach { eventHandler -> item.scheduler.schedule(eventHandler, 1) }
            */
            null
        }
    }

    // Kind 14: the home drawer's items. Logging out clears the login and the cart kept for it.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Only the kind 14 constructor passes a NavigationActivity, so this cast holds only for a
        // dispatcher registered as the drawer's listener.
        val home = target as NavigationActivity
        when (item.itemId) {
            // Login is the one item started for a result, with request code 4444. The other items
            // are plain starts that leave the home screen underneath.
            R.id.nav_login -> home.startActivityForResult(Intent(home, LoginRegisterNewActivity::class.java), 4444)
            R.id.nav_profile -> home.startActivity(Intent(home, MyProfileActivity::class.java))
            R.id.nav_my_order -> home.startActivity(Intent(home, MyOrderActivity::class.java))
            R.id.nav_contact -> home.startActivity(Intent(home, ChatActivity::class.java))
            R.id.nav_help -> home.startActivity(Intent(home, HelpActivity::class.java))
            R.id.nav_whatsapp -> home.startActivity(Intent(home, OrderOnWhatsAppActivity::class.java))
            R.id.nav_language -> home.startActivity(Intent(home, ChooseLanguageDrawerActivity::class.java))
            R.id.nav_logout -> {
                // One editor batches the flag and all four removals so they take effect together.
                // apply updates the in-memory preferences before it returns and writes to disk in
                // the background, so the change is already visible in memory when updateMenu runs
                // next.
                CoverPrefs.prefs.prefs.edit().putBoolean("IS_LOGGED_IN2", false).remove("USER_DATA")
                    .remove("KEY_NUMBER").remove("KEY_NAME").remove("KEY_CART_ITEMS").apply()
                // Only logout rebuilds the menu. The other items leave it unchanged.
                home.updateMenu()
            }
        }
        // The drawer closes for every item, including ids not matched above.
        home.drawerLayout.closeDrawer(GravityCompat.START)
        // Returning true tells the NavigationView to show the tapped item as selected.
        return true
    }

    /**
     * Each LiveData emission is routed by kind, and the else branch serves kind 19. Each branch
     * casts value to the result type its own request produces and decides for itself how to treat
     * a null result.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            8 -> {
                // Kind 8: value is a Razorpay order created on the server. Checkout opens only for
                // a non-null result whose error is null or empty and which carries an id.
                val fragment = target as SummaryFragment
                val dispatcher = value as OrderIdFromRazorPayRes?
                if ((dispatcher != null) && (dispatcher.error.isNullOrEmpty())) {
                    // A result without an id returns here without opening checkout and without the
                    // error toast below.
                    if (dispatcher.id == null) return
                    val checkout = Checkout()
                    val sharePre = CoverPrefs.prefs
                    // The same stored key is set on Checkout and again in the options under key.
                    // Both read KEY_RZP_KEY, which the kind 17 branch writes from the config.
                    checkout.setKeyID(sharePre.getString2("KEY_RZP_KEY", ""))
                    try {
                        val options = JSONObject()
                        options.put("key", sharePre.getString2("KEY_RZP_KEY", ""))
                        options.put("name", fragment.getString(R.string.app_name))
                        // The description is built from the order id. For example, order_ab12Cd
                        // becomes #DP_AB12CD: the order_ prefix is removed and the rest is
                        // upper-cased in the default locale.
                        options.put(
                            "description",
                            "#DP_" + dispatcher.id!!.replace("order_", "").uppercase(Locale.getDefault())
                        )
                        options.put("order_id", dispatcher.id)
                        options.put("currency", "INR")
                        options.put("prefill.contact", sharePre.getString2("KEY_NUMBER", ""))
                        options.put("prefill.email", sharePre.getString2("KEY_NUMBER", "") + "@gmail.com")
                        // amountDue is passed through exactly as the server returned it, with no
                        // conversion here.
                        options.put("amount", dispatcher.amountDue)
                        options.put("theme.color", "#FF9130")
                        // Any exception thrown by the puts or by open lands in the catch below and
                        // is only printed, so the user sees no message on that path.
                        checkout.open(fragment.activity, options)
                    } catch (th: Exception) {
                        th.printStackTrace()
                    }
                } else {
                    (fragment.activity as CartActivityNew).dismissProgress()
                    Toast.makeText(
                        fragment.activity,
                        "Something went wrong from RazorPay, Try Again !", Toast.LENGTH_LONG
                    ).show()
                }
            }
            10 -> {
                // Kind 10: value is an OkHttp body holding the full model master as text.
                val companyListingActivity = target as CompanyListingActivity
                val responseBody = value as ResponseBody?
                val response = responseBody?.string()
                // string() consumes the body, so it is read once here. A null body skips the
                // caching and falls through to a fresh request.
                if (response != null) {
                    // The raw response is cached under KEY_ALL_MODEL_MASTER in the casecover
                    // preferences before the list is built. The kind 19 branch writes the same
                    // key, so whichever screen loads last replaces the other's cached text.
                    MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                        .putString("KEY_ALL_MODEL_MASTER", response).apply()
                    companyListingActivity.findViewById<TextView>(R.id.tvLable).visibility = View.VISIBLE
                    // Company names are the keys of ModelCatalog.allModels(), copied into an
                    // ArrayList for CompanyAdapter.
                    val lst = java.util.ArrayList<String>().apply {
                        addAll(ModelCatalog.allModels().keys)
                    }
                    val companyAdapter = CompanyAdapter(lst, companyListingActivity)
                    // The grid has three columns. Both the layout manager and the adapter are in
                    // place before the loading row is hidden.
                    companyListingActivity.findViewById<RecyclerView?>(R.id.rvCategory).layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                        companyListingActivity, 3
                    )
                    companyListingActivity.findViewById<RecyclerView?>(R.id.rvCategory).adapter = companyAdapter
                    companyListingActivity.findViewById<LinearLayout>(R.id.llLoading).visibility = View.GONE
                    // The early return keeps a successful load from reaching the refetch below.
                    return
                }
                // With no body, the list is requested again and observed by a new kind 10
                // dispatcher. That observer is bound to the activity's lifecycle, so the next
                // result returns to this same branch only while the activity is alive.
                ShopRepository.getInstance().fetchByPath("StockManagment/AllModelForMobileApp.php")
                    .observe(companyListingActivity, TaskDispatcher(companyListingActivity))
            }
            11 -> {
                // Kind 11: value is the list of ready-made cases. The search animation is hidden
                // before either outcome.
                val managementLog = target as ModelListingActivity
                val list = value as List<*>?
                managementLog.findViewById<LinearLayout>(R.id.lottieSearch).visibility = View.GONE
                if (!list.isNullOrEmpty()) {
                    // A non-empty list is serialised to JSON under KEY_READYMADE_CASE, and the
                    // next activity starts only after apply. The value is therefore already in the
                    // in-memory preferences when ReadymadeCasesActivity is launched.
                    val toJson = Gson().toJson(list)
                    val sharePrefs = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                    val edit = sharePrefs.edit()
                    edit.putString("KEY_READYMADE_CASE", toJson)
                    edit.apply()
                    managementLog.startActivity(
                        android.content.Intent(
                            managementLog,
                            ReadymadeCasesActivity::class.java
                        )
                    )
                } else {
                    // A null or empty list opens PreparedMobileListActivity instead and stores
                    // nothing, so any earlier KEY_READYMADE_CASE value stays as it was.
                    managementLog.startActivity(
                        android.content.Intent(managementLog, PreparedMobileListActivity::class.java)
                    )
                }
            }
            12 -> {
                // Kind 12: progress is dismissed first, so it goes away for empty and non-empty
                // results alike.
                val renlaNiaActivity = target as RenlaNiaActivity
                val list2 = value as List<StickerPojoMain>?
                renlaNiaActivity.dismissProgress()
                if (!list2.isNullOrEmpty()) {
                    // Only one page on each side of the current one is kept alive by the pager.
                    renlaNiaActivity.findViewById<ViewPager>(R.id.viewpagerSticker).offscreenPageLimit = 1
                    val stickerPagerAdapter = StickerPagerAdapter(
                        renlaNiaActivity,
                        list2.toMutableList()
                    )
                    // The adapter is set before the tab strip is bound below, so the strip sees
                    // the sticker categories as pages. An empty or null list leaves both the pager
                    // and the tabs as they were.
                    renlaNiaActivity.findViewById<ViewPager>(R.id.viewpagerSticker).adapter = stickerPagerAdapter
                    renlaNiaActivity.findViewById<SmartTabLayout>(R.id.tabsStickerCategory).setViewPager(
                        renlaNiaActivity.findViewById(
                            R.id.viewpagerSticker
                        )
                    )
                }
            }
            13 -> {
                // Kind 13: the dialog is dismissed only if progressDialog currently holds a
                // ProgressDialog that is showing. A null or any other value is skipped.
                val stickerActivity = target as StickerActivity
                val stickers = value as List<StickerPojoMain>?
                if (stickerActivity.progressDialog is ProgressDialog) {
                    val progressDialog = stickerActivity.progressDialog as ProgressDialog
                    if (progressDialog.isShowing) progressDialog.dismiss()
                }
                if (!stickers.isNullOrEmpty()) {
                    // Orientation 1 is RecyclerView's vertical constant, and false means the list
                    // is not reversed.
                    stickerActivity.findViewById<RecyclerView>(R.id.rvStickerMain).setHasFixedSize(true)
                    stickerActivity.findViewById<RecyclerView>(R.id.rvStickerMain).layoutManager =
                        LinearLayoutManager(stickerActivity, 1, false)
                    val stickerCategoryAdapter = StickerCategoryAdapter(
                        stickerActivity,
                        stickers.toMutableList()
                    )
                    stickerActivity.findViewById<RecyclerView>(R.id.rvStickerMain).adapter = stickerCategoryAdapter
                    // The result handler is attached to the adapter after the adapter is set on
                    // the list. It is built from the same StickerActivity.
                    stickerCategoryAdapter.stickerListener = StickerResultHandler(stickerActivity)
                }
            }
            15 -> {
                // Kind 15: this cast requires a non-null body. The progress animation hides before
                // reading, so it disappears even if parsing fails.
                val myOrderActivity = target as MyOrderActivity
                val responseBody = value as ResponseBody
                myOrderActivity.findViewById<LottieAnimationView>(R.id.lottieProgressbar).visibility = View.GONE
                try {
                    val response = responseBody.string()
                    // The exact text No Data marks an empty history. Any other text is parsed as a
                    // JSON array of MyOrderPojo.
                    if ("No Data" != response) {
                        val parsedOrders = Gson().fromJson<Any>(response, object : TypeToken<ArrayList<MyOrderPojo?>?>() {}.type)
                        myOrderActivity.findViewById<RecyclerView>(R.id.rvMyOrder).visibility = View.VISIBLE
                        myOrderActivity.findViewById<View>(R.id.llEmpty).visibility = View.GONE
                        // If the array parses to null or to no items, the list stays visible and
                        // the empty view hidden, with no adapter set and no header change.
                        val list4 = parsedOrders as List<MyOrderPojo>?
                        if (!list4.isNullOrEmpty()) {
                            // Orders are sorted with OrderDateComparator into a new list, and its
                            // size goes into the header. For example, three orders append (3) to
                            // the my_order text.
                            val list5 = list4.sortedWith(OrderDateComparator<MyOrderPojo>())
                            myOrderActivity.findViewById<RecyclerView>(R.id.rvMyOrder).adapter = OrderListAdapter(
                                myOrderActivity,
                                list5
                            )
                            myOrderActivity.findViewById<TextView>(R.id.tvHeader).text =
                                myOrderActivity.resources.getString(R.string.my_order) + " (${list5.size})"
                        }
                    } else {
                        // Empty state: the list is hidden, and the message joins two string
                        // resources on separate lines.
                        myOrderActivity.findViewById<RecyclerView>(R.id.rvMyOrder).visibility = View.GONE
                        myOrderActivity.findViewById<TextView>(R.id.tvNoRecord).text =
                            myOrderActivity.resources.getString(R.string.nothing_in_the_bag) + "\n" +
                                    myOrderActivity.resources.getString(R.string.hope_to_see_you_soon)
                        myOrderActivity.findViewById<View>(R.id.llEmpty).visibility = View.VISIBLE
                    }
                } catch (e2: Exception) {
                    // Read and parse failures are only printed. Apart from the hidden progress,
                    // the screen keeps whatever visibility it had.
                    e2.printStackTrace()
                }
            }
            17 -> {
                // Kind 17: value is the app's common config. A null result shows a retry alert
                // whose buttons are handled by DialogButtonListener.
                val splashActivity = target as SplashActivity
                val commonConfigRes = value as ComonConfigRes?
                if (commonConfigRes != null) {
                    try {
                        // A null version throws here and lands in the catch, so nothing is stored
                        // and isConfigLoaded is left unchanged.
                        val num = commonConfigRes.version!!
                        // For example, version 21 shows the update dialog with the config's
                        // package name and stores nothing. Version 20 or below stores the config
                        // and may navigate.
                        if (20 < num) {
                            splashActivity.showUpdateDialog(commonConfigRes.packagename)
                        } else {
                            // Values are written one key at a time through CoverPrefs.prefs. A
                            // nullable field turned to text with toString is stored as the word
                            // null when absent, and Gson writes null for an absent object.
                            val sharePreference = CoverPrefs.prefs
                            sharePreference.putString("KEY_COVER_PRICE", commonConfigRes.basePrice.toString())
                            // basePrice and delivery are also kept in CoverConfig for direct use.
                            // A null in either throws and is caught below, which leaves every
                            // later key unwritten and isConfigLoaded unset.
                            CoverConfig.coverPrice = commonConfigRes.basePrice!!
                            sharePreference.putString("KEY_DELIVERY_CHARGE", commonConfigRes.delivery.toString())
                            CoverConfig.deliveryCharge = commonConfigRes.delivery!!
                            sharePreference.putString(
                                "KEY_TRACKING_MASTER",
                                Gson().toJson(commonConfigRes.courier)
                            )
                            // The KEY_RZP_KEY written here is what the kind 8 checkout branch
                            // reads.
                            sharePreference.putString("KEY_RZP_KEY", commonConfigRes.rzpKey.toString())
                            sharePreference.putString("KEY_RZP_SECRET", commonConfigRes.rzpSecret.toString())
                            sharePreference.putString("KEY_CUST_NORDEVIO", commonConfigRes.custPopocketPrice.toString())
                            sharePreference.putString("KEY_CUST_MOUSEPAD", commonConfigRes.mousepadPrice.toString())
                            sharePreference.putString("KEY_KEYCHAIN_PRICE", commonConfigRes.keychainPrice.toString())
                            sharePreference.putString(
                                "KEY_KEYCHAIN_INCART_PRICE",
                                commonConfigRes.keychainInCartPrice.toString()
                            )
                            sharePreference.putString(
                                "KEY_HOME_STORY",
                                Gson().toJson(commonConfigRes.story)
                            )
                            sharePreference.putString(
                                "KEY_DALNETOR_PRICE_LIST",
                                Gson().toJson(commonConfigRes.dalnetorPrice)
                            )
                            sharePreference.putString(
                                "KEY_HOME_LISTING",
                                Gson().toJson(commonConfigRes.marketPlace)
                            )
                            sharePreference.putString("KEY_HOME_CUSTOM_COVER", commonConfigRes.customcoveBannerHome.toString())
                            sharePreference.putString("KEY_CUSTOM_COVER_BANNER", commonConfigRes.customcoveBanner.toString())
                            sharePreference.putString("KEY_SHARE_BANNER", commonConfigRes.shareBanner.toString())
                            sharePreference.putString("KEY_PAYTM_MID", commonConfigRes.paytmMID.toString())
                            sharePreference.putString("KEY_INSTA_URL", commonConfigRes.instaUrl.toString())
                            sharePreference.putString("KEY_PAYTM_CHECKSUM", commonConfigRes.checkSumFile.toString())
                            sharePreference.putString(
                                "KEY_HOME_LISTING_SPAN_COUNT",
                                commonConfigRes.spanCount.toString()
                            )
                            sharePreference.putString(
                                "KEY_TSHIRT_NORMAL_PRICE",
                                commonConfigRes.tshirtpriceNew.toString()
                            )
                            sharePreference.putString(
                                "KEY_TSHIRT_COLLAR_PRICE",
                                commonConfigRes.tshirtpriceCollerNew.toString()
                            )
                            sharePreference.putString("KEY_TSHIRT_SIZE", commonConfigRes.tshirtsize.toString())
                            sharePreference.putString("KEY_TSHIRT_GUIDE", commonConfigRes.tshirtguide.toString())
                            sharePreference.putString("KEY_BANNER_IMAGES", commonConfigRes.homeBanner.toString())
                            // Like every other value here, the template version is stored as text,
                            // so readers must convert it back.
                            sharePreference.putString(
                                "KEY_LATEST_TEMPLATE_VERSION",
                                commonConfigRes.themeVersion.toString()
                            )
                            sharePreference.putString("KEY_COD_AVAILABLE", commonConfigRes.codAvailable.toString())
                            sharePreference.putString("KEY_COD_CHARGES", commonConfigRes.codExtraCharges.toString())
                            sharePreference.putString("KEY_FONT_PATH", commonConfigRes.fontPath.toString())
                            sharePreference.putString(
                                "KEY_KEYCHAIN",
                                Gson().toJson(commonConfigRes.keychain)
                            )
                            sharePreference.putString(
                                "KEY_PILLOW_LISTING",
                                Gson().toJson(commonConfigRes.pillow)
                            )
                            // isConfigLoaded is set only after every value has been stored, so
                            // code that sees true finds the whole config in preferences.
                            splashActivity.isConfigLoaded = true
                            // Navigation happens here only if isNavigating is already true.
                            // Otherwise this branch just sets the flag, and the splash screen
                            // stays open.
                            if (splashActivity.isNavigating) {
                                splashActivity.startActivity(
                                    android.content.Intent(splashActivity, NavigationActivity::class.java)
                                )
                                splashActivity.finish()
                            }
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else {
                    AppUtils.showAlertDialog(
                        splashActivity,
                        "Warning!", "Please check internet connection and try again !", "Try Again", "Cancel",
                        DialogButtonListener(splashActivity), false
                    )
                }
            }
            18 -> {
                // Kind 18: value is the flat T-shirt master list, grouped below by category name.
                val tshirtCategoryActivity = target as TshirtCategoryActivity
                val list6 = value as MutableList<TshirtMasterDataRes?>?
                if (list6 != null) {
                    tshirtCategoryActivity.findViewById<LottieAnimationView>(R.id.lottieSearch).visibility =
                        View.GONE
                    val tshirtCategoryArr = ArrayList<ListPojo>()
                    val tshirtCategoryListHash =
                        HashMap<String?, MutableList<TshirtMasterDataRes?>?>()
                    val arrayList = ArrayList<ListPojo>()
                    // Grouping keeps the order in which names first appear. For records named A,
                    // B, A, arrayList becomes [A, B] and the map holds A to [r1, r3] and B to
                    // [r2]. Each new name adds one ListPojo built from that record's catImg and
                    // catName.
                    val iterator = list6.iterator()
                    while (iterator.hasNext()) {
                        // Elements must be non-null, because a null element throws out of
                        // onChanged.
                        val tshirtMasterDataRes = iterator.next()!!
                        if (tshirtCategoryListHash.containsKey(tshirtMasterDataRes.catName)) {
                            tshirtCategoryListHash[tshirtMasterDataRes.catName]?.add(
                                tshirtMasterDataRes
                            )
                        } else {
                            arrayList.add(
                                ListPojo().apply {
                                    this.img = tshirtMasterDataRes.catImg.toString()
                                    this.name = tshirtMasterDataRes.catName.toString()
                                }
                            )
                            val arrayList2 =
                                java.util.ArrayList<TshirtMasterDataRes?>().apply {
                                    add(tshirtMasterDataRes)
                                }
                            // New groups are keyed by catName.toString(), while the lookup above
                            // uses catName as it is. The two agree for any non-null name.
                            tshirtCategoryListHash[tshirtMasterDataRes.catName.toString()] = arrayList2
                        }
                    }
                    // tshirtCategoryArr receives the names in the same order. The same list object
                    // goes to both the adapter and its ClickListener, so their positions match.
                    tshirtCategoryArr.addAll(arrayList)
                    tshirtCategoryActivity.findViewById<RecyclerView>(R.id.rvTshirtCategory).adapter =
                        ClickAdapter(tshirtCategoryArr, tshirtCategoryActivity).apply {
                            // The map is cast to the non-null value type that ClickListener takes,
                            // which gives it the grouped records for each category name.
                            clickListener = ClickListener(
                                tshirtCategoryActivity,
                                tshirtCategoryListHash as HashMap<String, kotlin.collections.List<TshirtMasterDataRes>>,
                                tshirtCategoryArr
                            )
                        }
                    // Returning here skips the failure handling below.
                    return
                }
                // A null list hides the loader, shows a short toast and closes the screen.
                tshirtCategoryActivity.findViewById<LottieAnimationView>(R.id.lottieSearch).visibility = View.GONE
                Toast.makeText(tshirtCategoryActivity, "Please try again !!", Toast.LENGTH_SHORT).show()
                tshirtCategoryActivity.finish()
            }
            else -> {
                // Kind 19: same flow as kind 10, but for the Dalnetor list, with
                // CategoryListAdapter and its own request path.
                val dalnetorCompanyListingActivity = target as DalnetorCompanyListingActivity
                val responseBody = value as ResponseBody?
                val response = responseBody?.string()
                // A null body skips the caching and falls through to the refetch below.
                if (response != null) {
                    MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                        .putString("KEY_ALL_MODEL_MASTER", response).apply()
                    dalnetorCompanyListingActivity.findViewById<TextView>(R.id.tvLable).visibility = View.VISIBLE
                    val lst = java.util.ArrayList<String>().apply {
                        addAll(ModelCatalog.allModels().keys)
                    }
                    // The catalog keys are read right after the cache write, as in kind 10, and
                    // copied into a new list for the adapter.
                    val categoryListAdapter = CategoryListAdapter(lst, dalnetorCompanyListingActivity)
                    dalnetorCompanyListingActivity.findViewById<RecyclerView>(R.id.rvCategory).layoutManager = GridLayoutManager(
                        dalnetorCompanyListingActivity,
                        3
                    )
                    dalnetorCompanyListingActivity.findViewById<RecyclerView>(R.id.rvCategory).adapter =
                        categoryListAdapter
                    dalnetorCompanyListingActivity.findViewById<LinearLayout>(R.id.llLoading).visibility =
                        View.GONE
                    // The early return keeps a successful load from reaching the refetch.
                    return
                }
                // Each retry creates a new kind 19 dispatcher bound to the activity's lifecycle,
                // so LiveData stops delivering to it once the activity is destroyed.
                ShopRepository.getInstance().fetchByPath("DataUploadAdmin/GetDalnetorGlass.php")
                    .observe(
                        dalnetorCompanyListingActivity,
                        TaskDispatcher(
                            dalnetorCompanyListingActivity
                        )
                    )
            }
        }
    }

    /**
     * Loads the String in dataSource into targetImageView with Glide, using the owning adapter's
     * context. dataSource must be a String or null. Kind 9 uses CartAdapter, and every other kind
     * treats target as OrderListAdapter, which the kind 16 constructor supplies.
     */
    fun loadImage(targetImageView: ImageView, dataSource: Any?) {
        when (kind) {
            /* Kind 7 (a cart row holder) is never constructed: not built.
            7 -> {
                val threadMonitor = target as CartAdapterHolder
                Glide.with(threadMonitor.context).load(dataSource as String?)
                    .into(targetImageView)
            }
            */
            9 -> {
                // Kind 9 only comes from the CartAdapter constructor.
                val executorService = target as CartAdapter
                Glide.with(executorService.context).load(dataSource as String?)
                    .into(targetImageView)
            }
            else -> {
                // Glide.with takes the adapter's context, so the load follows that context's
                // lifetime.
                val orderListAdapter = target as OrderListAdapter
                Glide.with(orderListAdapter.context).load(dataSource as String?)
                    .into(targetImageView)
            }
        }
    }

    /* Library kinds 0, 5 and 6, not built (see execute).
    override fun apply(sourcePath: Any?): Any? {
        when (kind) {
            0 -> {
                val executorService = target as CctBackend
                val request = sourcePath as CctBackend.Request
                PaytmLog.logDebug("CctTransportBackend", "Making request to: %s", request.url)
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = executorService.readTimeout
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.0.0")
                )
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(
                            outputStream
                        ).use { byteArrayOutputStream ->
                            val writer = BufferedWriter(
                                OutputStreamWriter(
                                    byteArrayOutputStream
                                )
                            )
                            val config = (executorService.dataEncoder as JsonDataEncoder).config
                            val encoderContext = JsonEncoderContext(
                                writer,
                                config.objectEncoders,
                                config.valueEncoders,
                                config.fallbackEncoder,
                                config.ignoreNullValues
                            )
                            encoderContext.add(request.body, false)
                            encoderContext.finish()
                            encoderContext.jsonWriter.flush()
                        }
                    }
                } catch (e2: ConnectException) {
                    PaytmLog.logError(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e2
                    )
                    return CctBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
                } catch (e2: UnknownHostException) {
                    PaytmLog.logError(
                        "CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e2
                    )
                    return CctBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
                } catch (e2: EncodingException) {
                    PaytmLog.logError(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e2
                    )
                    return CctBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
                } catch (e2: IOException) {
                    PaytmLog.logError(
                        "CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e2
                    )
                    return CctBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
                }
                val responseCode = connection.responseCode
                PaytmLog.logInfo("CctTransportBackend", "Status Code: $responseCode")
                PaytmLog.logInfo(
                    "CctTransportBackend",
                    "Content-Type: " + connection.getHeaderField("Content-Type")
                )
                PaytmLog.logInfo(
                    "CctTransportBackend",
                    "Content-Encoding: " + connection.getHeaderField("Content-Encoding")
                )
                return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    CctBackend.Response(
                        responseCode,
                        URL(connection.getHeaderField("Location")),
                        0L
                    )
                } else if (responseCode != 200) {
                    CctBackend.Response(responseCode, null, 0L)
                } else {
                    connection.inputStream.use { byteArrayOutputStream ->
                        (
                                (if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(
                                    byteArrayOutputStream
                                ) else byteArrayOutputStream) as InputStream
                                ).use { obj ->
                                CctBackend.Response(
                                    responseCode, null,
                                    (JsonParser.parse(
                                        BufferedReader(
                                            InputStreamReader(
                                                obj
                                            )
                                        )
                                    ) as LogResponse)
                                        .nextRequestWaitMillis
                                )
                            }
                    }
                }
            }
            5 -> {
                val string = target as String
                val database = sourcePath as SQLiteDatabase
                database.compileStatement(string).execute()
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16")
                    .execute()
                return null
            }
            else -> {
                val hashMap = target as MutableMap<Long, MutableSet<EventStore.EventRow?>>
                val cursor = sourcePath as Cursor
                while (cursor.moveToNext()) {
                    val j = cursor.getLong(0)
                    val cursor2 = hashMap[j] ?: HashSet<EventStore.EventRow?>()
                        .also {
                            hashMap[j] = it
                        }
                    cursor2.add(
                        EventStore.EventRow(
                            cursor.getString(1),
                            cursor.getString(2),
                            null
                        )
                    )
                }
                return null
            }
        }
    }
    */

    constructor(fragment: SummaryFragment) : this(8, fragment)

    /**
     * Each secondary constructor fixes the kind for its owner type, so the owner's type alone
     * chooses the branch every method takes. Kind 9 is read only by loadImage.
     */
    constructor(adapter: CartAdapter) : this(9, adapter)

    /* Library kind, not built.
    constructor(database: SQLiteDatabase) : this(4, database)
    */

    constructor(activity: CompanyListingActivity) : this(10, activity)

    /**
     * The activity-owned kinds 10 to 19 are read by onChanged, except 14, which is read by
     * onNavigationItemSelected.
     */
    constructor(activity: ModelListingActivity) : this(11, activity)

    constructor(activity: RenlaNiaActivity) : this(12, activity)

    constructor(activity: StickerActivity) : this(13, activity)

    /**
     * Kind 14 pairs with the drawer listener, not with onChanged.
     */
    constructor(activity: NavigationActivity) : this(14, activity)

    constructor(activity: MyOrderActivity) : this(15, activity)

    /**
     * Kind 17 handles the splash screen's config result and may start NavigationActivity.
     */
    constructor(activity: SplashActivity) : this(17, activity)

    constructor(activity: TshirtCategoryActivity) : this(18, activity)

    /**
     * Kind 19 is served by the else branch of onChanged.
     */
    constructor(activity: DalnetorCompanyListingActivity) : this(19, activity)

    /**
     * Kind 1 is the only kind on which execute does any work.
     */
    constructor(eventSource: EventStore) : this(1, eventSource)

    /* Library kinds, not built.
    constructor(workScheduler: WorkScheduler) : this(2, workScheduler)

    constructor(schemaManager: SchemaManager) : this(3, schemaManager)

    constructor(statement: String) : this(5, statement)

    constructor(map: Map<*, *>) : this(6, map)
    */

    constructor(adapter: OrderListAdapter) : this(16, adapter)

    /* Library kind 0 and the never constructed kind 7, not built.
    constructor(backend: CctBackend) : this(0, backend)

    constructor(holder: CartAdapterHolder) : this(7, holder)
    */
}
