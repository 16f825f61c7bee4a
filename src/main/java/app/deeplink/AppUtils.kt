package app.deeplink

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat.getColor
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.zallatra.GeoLocation
import no.talvevex.obosapp.scenes.main.MainActivity

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.HttpException

/**
 * Only an HTTP 500 from Retrofit maps to INTERNALERROR; every other exception, including other
 * HTTP status codes such as 404 or 503, maps to NETWORKERROR.
 */
fun Exception.toHttpError() = if (isServerError()) ObosHttpError.INTERNALERROR else ObosHttpError.NETWORKERROR

/**
 * Uses the device's default locale, so separators follow it; with at most one fraction digit, 3.14
 * prints as "3.1" in English and "3,1" in Norwegian, and whole numbers print without decimals.
 */
fun Number.formatDecimal(): String {
    return NumberFormat.getInstance().apply {
        maximumFractionDigits = 1
    }.format(this)
}

/**
 * code() is the HTTP status of the Retrofit response; any exception that is not an HttpException,
 * such as an IOException, gives false.
 */
fun Exception.isServerError() = this is HttpException && this.code() == 500

/**
 * Must run after the dialog is shown, because the message view does not exist before then; a
 * missing view leaves the dialog unchanged through the safe call.
 */
fun styleDialogMessage(dialog: AlertDialog, context: Context) {
    val textView = dialog.findViewById<TextView>(android.R.id.message)
    textView?.apply {
        // Adds one pixel of extra spacing and multiplies the line height by 1.3.
        setLineSpacing(1f, 1.3f)
        setTextColor(getColor(context, R.color.dark))
    }
}

/**
 * Builds, shows and then styles an AlertDialog; the positive button is always added, while the
 * negative button and the cancel listener are added only when their actions are non-null.
 */
fun Context.showDialog(
    title: String,
    message: String?,
    positiveText: String,
    positiveAction: (() -> Unit)?,
    negativeText: String?,
    negativeAction: (() -> Unit)?,
    cancelable: Boolean,
    onCancel: (() -> Unit)?,
) {
    // 2132017516: dialog theme
    val builder = AlertDialog.Builder(this, 2132017516)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> positiveAction?.invoke() }
        .setCancelable(cancelable)
    if (negativeAction != null) {
        builder.setNegativeButton(negativeText ?: TODO()) { _, _ -> negativeAction() }
    }
    // The cancel listener runs when the dialog is dismissed by back press or a touch outside, not
    // when either button is pressed.
    if (onCancel != null) {
        builder.setOnCancelListener { onCancel() }
    }
    // Styling comes after show() for the reason given on styleDialogMessage.
    val dialog = builder.create()
    dialog.show()
    styleDialogMessage(dialog, this)
}

fun Fragment.showDialog(
    title: String,
    message: String? = null,
    positiveText: String,
    positiveAction: (() -> Unit)? = null,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    // Dialogs opened from a fragment are always cancelable; requireContext throws
    // IllegalStateException if the fragment is not attached.
    requireContext().showDialog(title, message, positiveText, positiveAction, negativeText, negativeAction, true, onCancel)
}

fun String.appendColon() = "$this:"

fun runDelayed(delayMillis: Long, block: () -> Unit) {
    // The no-argument Handler binds to the calling thread's Looper, so this must be called from a
    // thread that has one, usually the main thread; the post cannot be cancelled because the
    // Handler is not kept.
    Handler().postDelayed(block, delayMillis)
}

/**
 * startTime must be a System.currentTimeMillis value; if 1000 ms have passed, the block is posted
 * after the remaining 1500 ms, and once 2500 ms or more have passed it runs at once on the calling
 * thread.
 */
fun runAfterMinimumDelay(startTime: Long, block: () -> Unit) {
    val minimumDelay = 2500L
    val timePassed = System.currentTimeMillis() - startTime
    if (timePassed < minimumDelay) {
        val remainingDelay = minimumDelay - timePassed
        Handler().postDelayed({ block.invoke() }, remainingDelay)
    } else {
        block.invoke()
    }
}

/**
 * Recomputed on each access from the country code in the when subject; it supplies the Locale for
 * formatDateTimeNo and for the weekday capitalisation.
 */
val languageCode: String
    get() = when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> "no"
        AppCountryCode.SWEDEN -> "sv"
    }

/**
 * Strings over 100 characters keep their first 98 and gain "..", so a 101-character input comes
 * back exactly 100 long; shorter ones are returned unchanged.
 */
fun String.truncate() = if (this.length > 100) "${this.substring(0,98)}.." else this

fun String.wrapInBold() = "<b>$this</b>"

/**
 * find() succeeds on a single ASCII digit anywhere in the string, so "abc7" gives true and an
 * empty string gives false.
 */
fun String.containsDigit() = Pattern.compile("\\d").matcher(this).find()

/**
 * Chooses the format by length alone; input that is neither 10 nor 8 characters, or that does not
 * match the digit groups, is returned unchanged because replaceFirst leaves a non-matching string
 * as is.
 */
fun formatPhoneNumber(phoneNumber: String): String {
    var number = phoneNumber

    if (number.length == 10) {
        val pattern = Pattern.compile("(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
        val matcher = pattern.matcher(number)
        // Ten digits split 3-3-2-2, so "4712345678" becomes "471-234 56 78".
        number = matcher.replaceFirst("$1-$2 $3 $4")
    } else if (number.length == 8 && Pattern.compile("^[49]\\d*").matcher(number).matches()) {
        val pattern = Pattern.compile("(\\d{3})(\\d{2})(\\d{3})")
        // An 8-digit number starting with 4 or 9 splits 3-2-3, so "41234567" becomes "412 34 567";
        // matches() also requires the rest to be digits.
        number = pattern.matcher(number).replaceFirst("$1 $2 $3")
    } else if (number.length == 8) {
        val pattern = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})(\\d{2})")
        // Other 8-character numbers split into pairs, so "22334455" becomes "22 33 44 55".
        number = pattern.matcher(number).replaceFirst("$1 $2 $3 $4")
    }

    return number
}

/**
 * A LocalDate has no instant, so the zone override converts nothing and the date prints as held,
 * with day, abbreviated month and year.
 */
fun LocalDate.formatLocalDate(): String {
    return when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("d. MMM y", Locale("no")).withZone(ZoneId.systemDefault()).format(this)
        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("d MMM y", Locale("sv")).withZone(ZoneId.systemDefault()).format(this)
    }
}

/**
 * The override zone converts the instant into the device's zone before printing, so a time near
 * midnight in another zone can print as a different day.
 */
fun ZonedDateTime.formatDeadline(): String {
    return when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("d. MMM y", Locale("no")).withZone(ZoneId.systemDefault()).format(this)
        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("d MMM y", Locale("sv")).withZone(ZoneId.systemDefault()).format(this)
    }
}

/**
 * Parses with parseDateTime, so it throws on text none of its forms accept, then prints day, short
 * month and 24-hour time converted to the device's zone.
 */
fun String.formatDateTimeNo(): String =
    DateTimeFormatter.ofPattern("d. MMM 'kl.' H:mm", Locale(languageCode)).withZone(ZoneId.systemDefault()).format(parseDateTime())

/**
 * Same conversion as formatDeadline, adding the time after 'kl.' with hours written without a
 * leading zero.
 */
fun ZonedDateTime.formatDateTimeLong(): String {
    return when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("d. MMM y 'kl.' H:mm", Locale("no")).withZone(ZoneId.systemDefault()).format(this)
        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("d MMM y 'kl.' H:mm", Locale("sv")).withZone(ZoneId.systemDefault()).format(this)
    }
}

/**
 * MMMM gives the full month name in the Norwegian pattern, while the Swedish pattern uses the
 * abbreviated form.
 */
fun String.formatDayMonth(): String {
    val date = parseDateTime()
    return when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("d. MMMM", Locale("no")).withZone(ZoneId.systemDefault()).format(date)
        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("d MMM", Locale("sv")).withZone(ZoneId.systemDefault()).format(date)
    }
}

/**
 * EEEE gives the full weekday name, which these locales write in lower case.
 */
fun formatWeekdayDateTime(s: ZonedDateTime): String {
    val dateTimeFormatted = when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("EEEE d. MMMM 'kl.' H:mm", Locale("no")).withZone(ZoneId.systemDefault()).format(s)
        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("EEEE d. MMMM 'kl.' H:mm", Locale("sv")).withZone(ZoneId.systemDefault()).format(s)
    }
    // Capitalises only the first character, so the lower-case weekday name at the start gains a
    // capital letter.
    return dateTimeFormatted!!.replaceFirstChar { it.titlecase(Locale(languageCode)) }
}

/**
 * Unlike the helpers above, this formatter has no zone override, so it prints the date in the zone
 * parseDateTime produced: the text's own offset, or Europe/Oslo for forms without one.
 */
fun formatDate(date: String): String {
    val formatter = when (AppCountryCode.NORWAY) {
        AppCountryCode.NORWAY -> DateTimeFormatter.ofPattern("d. MMM y", Locale("no"))
        AppCountryCode.SWEDEN -> DateTimeFormatter.ofPattern("d MMM y", Locale("sv"))
    }

    return formatter.format(date.parseDateTime())
}

/**
 * Null gives a fixed Norwegian not-stated text. Below 1000 the value is truncated toward zero, so
 * 999.9 gives "999 kr"; from 1000 up it is grouped with spaces and keeps one rounded decimal, so
 * 12345.67 gives "12 345.7 kr".
 */
fun formatPrice(number: Number?): String {
    if (number == null)
        return "Ikke oppgitt"

    return if (number.toFloat() < 1000)
        String.format("%d", number.toFloat().toInt()) + " kr"
    else {
        // Locale.ENGLISH fixes the decimal separator as a dot whatever the device locale; only the
        // grouping separator is replaced.
        val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
            groupingSeparator = ' '
        }
        val formatter = DecimalFormat("###,###.#", symbols)
        formatter.format(number.toFloat()) + " kr"
    }
}

/**
 * Grouping follows the device's default locale, so the same value can print with commas, dots or
 * spaces on different devices.
 */
fun formatKroner(number: Long?): String {
    if (number == null)
        return "Ikke oppgitt"
    return NumberFormat.getNumberInstance().format(number) + " kr"
}

/** Tries a zoned date-time, an offset pattern, a local date-time and finally a plain date at start of day. */
fun String.parseDateTime(): ZonedDateTime {
    // Each failed attempt's exception is swallowed and the next form is tried; the Z pattern takes
    // offsets written without a colon, such as +0100, and text matching no form makes the final
    // LocalDate.parse throw DateTimeParseException to the caller.
    return runCatching { ZonedDateTime.parse(this) }.getOrNull()
        ?: runCatching { ZonedDateTime.parse(this, DateTimeFormatter.ofPattern("y-MM-dd'T'HH:mm:ssZ")) }.getOrNull()
        ?: runCatching { ZonedDateTime.of(LocalDateTime.parse(this), ZoneId.of("Europe/Oslo")) }.getOrNull()
        ?: LocalDate.parse(this).atStartOfDay(ZoneId.of("Europe/Oslo"))
}

fun Context.getInflater() = LayoutInflater.from(this)

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The safe cast makes this do nothing when the fragment is detached or hosted by any other
 * activity.
 */
fun Fragment.showMainLoadingView() {
    val mainView = (activity as? MainActivity)?.parentContainerFrameLayout
    mainView?.visibility = View.VISIBLE
}

fun Fragment.hideMainLoadingView() {
    val mainView = (activity as? MainActivity)?.parentContainerFrameLayout
    mainView?.visibility = View.GONE
}

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and does not place the call;
 * requireActivity throws if the fragment is detached.
 */
fun Fragment.dialPhone(phoneNumber: String) {
    val number = Uri.parse("tel:$phoneNumber")
    requireActivity().startActivity(Intent(Intent.ACTION_DIAL, number))
}

fun Fragment.sendEmail(emailAddress: String, subject: String? = null) {
    val context = requireContext()
    var mailto = "mailto:$emailAddress"
    if (subject != null) {
        // Uri.encode percent-encodes the subject so spaces and ampersands cannot break the mailto
        // query.
        mailto += "?subject=${Uri.encode(subject)}"
    }
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailto))
    // The intent starts only when some activity can handle it; otherwise a long toast that
    // includes the address is shown.
    context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).also {
        when (it.isEmpty()) {
            false -> context.startActivity(intent)
            true -> Toast.makeText(context, context.getString(R.string.Error_Msg_No_mailapp, emailAddress), Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * finish follows startActivity so the new screen takes this one's place, and
 * overridePendingTransition(0, 0) after both suppresses the switch animation.
 */
fun replaceActivity(intent: Intent, activity: Activity) {
    activity.startActivity(intent)
    activity.finish()
    activity.overridePendingTransition(0, 0)
}

/**
 * Depth-first over all descendants; TextView is matched first, so subclasses such as Button and
 * EditText are recoloured too, and other leaf views are skipped. color is a color value, not a
 * resource id.
 */
fun setTextColorRecursive(viewGroup: ViewGroup, color: Int) {
    for (i in 0 until viewGroup.childCount) {
        when (val child = viewGroup.getChildAt(i)) {
            is TextView -> child.setTextColor(color)
            is ViewGroup -> setTextColorRecursive(child, color)
        }
    }
}

/**
 * For a known deep-link host, tracking parameters are appended before the optional anchor; the
 * link opens in an external app when one resolves it and otherwise in the in-app web view.
 */
fun Fragment.openUrl(url: String, anchorTag: String? = null) {
    var uri = url.toUri()

    // The URI host must equal a DeeplinkHost's host exactly; when none matches, the URI is left
    // untouched.
    DeeplinkHost.values().firstOrNull { it.host == uri.host }?.also { deeplinkHost ->
        val (medium, campaign) = when (deeplinkHost) {
            // The pair's first element is the query key and its second the value; every case uses
            // the key medium, so a REF host gives medium=referral and the others medium=medlem.
            DeeplinkHost.NYBYGG -> "medium" to "medlem"
            DeeplinkHost.MEDLEMAPP -> "medium" to "medlem"
            DeeplinkHost.REF -> "medium" to "referral"
            DeeplinkHost.MEDLEMSALT -> "medium" to "medlem"
        }
        // appendQueryParameter adds to any existing query, so an input ending ?a=1 ends as
        // ?a=1&source=app&medium=...&campaign=... with the fixed campaign value last.
        uri = uri.buildUpon()
            .appendQueryParameter("source", "app")
            .appendQueryParameter(medium, campaign)
            .appendQueryParameter("campaign", "obosappen")
            .build()
    }

    if (anchorTag != null) {
        // Sets the URI fragment, replacing any one already present.
        uri = uri.buildUpon().fragment(anchorTag).build()
    }

    val intent = Intent(Intent.ACTION_VIEW, uri)

    // The null check short-circuits before requireActivity, which would throw for a detached
    // fragment; the fallback passes the full URI string under the key url.
    if (activity == null || intent.resolveActivity(requireActivity().packageManager) == null) {
        findNavController().navigateIfDestinationExists(R.id.fragment_webView, Bundle().apply { putString("url", uri.toString()) })
    } else {
        startActivity(intent)
    }
}

/**
 * The composition is disposed when the view tree's lifecycle owner, such as a fragment's view
 * lifecycle, is destroyed rather than when the view detaches, so it survives detaching and
 * reattaching.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView {
    val composeView = ComposeView(requireContext())
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent(content)

    return composeView
}

/**
 * With a null location, geo:0,0 with a query asks a map app to search for the address; otherwise
 * the search is centred on lat and lon. Spaces become '+', and nothing happens when no app handles
 * the intent.
 */
fun Fragment.openMap(addressString: String, location: GeoLocation?) {
    val activity = this.requireActivity()
    val gmmIntentUri: Uri = when (location) {
        null -> "geo:0,0?q="
        else -> "geo:${location.lat},${location.lon}?q="
    }.let {
        Uri.parse(it + addressString.replace(" ", "+"))
    }
    val mapIntent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = gmmIntentUri
    }

    if (mapIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(mapIntent)
    }
}

/**
 * The given drawable is shown only when loading fails; no placeholder is set, so the view keeps
 * its current content while loading.
 */
fun loadImage(requestManager: RequestManager, url: String, imageView: ImageView, defaultImage: Int) {
    requestManager
        .`as`(Drawable::class.java)
        .load(url)
        .apply(RequestOptions().error(defaultImage))
        .into(imageView)
}

/**
 * The id must be an action of the current destination or of a graph enclosing it; when no such
 * action exists, or no destination is current, the call does nothing instead of navigating.
 */
fun NavController.navigateIfDestinationExists(destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    currentDestination.also {
        if (it?.getAction(destinationId) != null) {
            navigate(destinationId, args, navOptions)
        }
    }
}

/**
 * Same guard using the action id inside the generated directions, so navigation is skipped once
 * the current destination no longer offers that action.
 */
fun NavController.navigateIfActionExists(directions: NavDirections, navOptions: NavOptions? = null) {
    currentDestination.also {
        if (it?.getAction(directions.actionId) != null)
            navigate(directions, navOptions)
    }
}

/**
 * attachToRoot is false, so the parent's layout params apply while adding the view is left to the
 * RecyclerView.
 */
fun RecyclerView.inflateItem(@LayoutRes layout: Int): View {
    return context.getInflater().inflate(layout, this, false)
}

/**
 * The helpers above under the names callers use: AppUtils.x(receiver, ...).
 */
object AppUtils {
    fun appendColon(text: String) = text.appendColon()
    fun formatPrice(number: Number?) = app.deeplink.formatPrice(number)
    fun formatKroner(number: Long?) = app.deeplink.formatKroner(number)
    fun formatDecimal(number: Number) = number.formatDecimal()
    fun formatDate(date: String) = app.deeplink.formatDate(date)
    fun formatLocalDate(date: LocalDate) = date.formatLocalDate()
    fun formatZonedDate(date: ZonedDateTime) = date.formatDeadline()
    /**
     * A null date gives null rather than a formatted string.
     */
    fun formatDateTimeLong(date: ZonedDateTime?) = date?.formatDateTimeLong()
    fun formatDateTimeNo(dateTime: String) = dateTime.formatDateTimeNo()
    /**
     * Same output as the String overload without the parsing step; the instant is shown in the
     * device's zone.
     */
    fun formatDateTimeNo(dateTime: ZonedDateTime): String =
        DateTimeFormatter.ofPattern("d. MMM 'kl.' H:mm", Locale(languageCode)).withZone(ZoneId.systemDefault()).format(dateTime)
    fun formatDate(date: LocalDate) = date.formatLocalDate()
    fun formatLocalDate(date: ZonedDateTime) = date.formatDeadline()
    /**
     * Same as formatDecimal, so a count such as 2.5 prints with at most one decimal in the device
     * locale.
     */
    fun formatRoomCount(count: Number) = count.formatDecimal()
    fun formatPhoneNumber(phoneNumber: String) = app.deeplink.formatPhoneNumber(phoneNumber)
    fun parseDateTime(dateTime: String) = dateTime.parseDateTime()
    fun wrapInBold(text: String) = text.wrapInBold()
    fun containsDigit(text: String) = text.containsDigit()
    fun hasNumber(text: String) = text.containsDigit()
    fun getLanguageCode() = languageCode
    fun isServerError(exception: Exception) = exception.isServerError()
    fun toHttpError(exception: Exception) = exception.toHttpError()
    /**
     * Same mapping as toHttpError.
     */
    fun mapException(exception: Exception) = exception.toHttpError()
    fun styleDialogMessage(dialog: AlertDialog, context: Context) = app.deeplink.styleDialogMessage(dialog, context)
    fun runDelayed(delayMillis: Long, block: () -> Unit) = app.deeplink.runDelayed(delayMillis, block)
    fun runAfterMinimumDelay(startTime: Long, block: () -> Unit) = app.deeplink.runAfterMinimumDelay(startTime, block)
    fun getInflater(context: Context): LayoutInflater = context.getInflater()
    fun show(view: View) = view.show()
    fun hide(view: View) = view.hide()
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    fun showMainLoadingView(fragment: Fragment) = fragment.showMainLoadingView()
    fun hideMainLoadingView(fragment: Fragment) = fragment.hideMainLoadingView()
    fun dialPhone(fragment: Fragment, phoneNumber: String) = fragment.dialPhone(phoneNumber)
    fun sendEmail(fragment: Fragment, emailAddress: String, subject: String? = null) = fragment.sendEmail(emailAddress, subject)
    fun startActivityAndFinish(intent: Intent, activity: Activity) = replaceActivity(intent, activity)
    fun setTextColorRecursive(viewGroup: ViewGroup, color: Int) = app.deeplink.setTextColorRecursive(viewGroup, color)
    fun openUrl(fragment: Fragment, url: String, anchorTag: String? = null) = fragment.openUrl(url, anchorTag)
    fun openMap(fragment: Fragment, addressString: String, location: GeoLocation?) = fragment.openMap(addressString, location)
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit) = fragment.createComposeView(content)
    fun loadImage(requestManager: RequestManager, imageUrl: String, view: ImageView, placeHolderImage: Int) =
        app.deeplink.loadImage(requestManager, imageUrl, view, placeHolderImage)
    /**
     * Same inflation as RecyclerView.inflateItem, for any parent.
     */
    fun inflateItem(@LayoutRes layout: Int, parent: ViewGroup): View = parent.context.getInflater().inflate(layout, parent, false)
    /**
     * Navigates without a guard, so an id not reachable from the current destination makes
     * NavController throw IllegalArgumentException.
     */
    fun navigateTo(navController: NavController, destinationId: Int) = navController.navigate(destinationId)
    fun navigateIfDestinationExists(navController: NavController, destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
        navController.navigateIfDestinationExists(destinationId, args, navOptions)
    fun navigateIfActionExists(navController: NavController, directions: NavDirections, navOptions: NavOptions? = null) =
        navController.navigateIfActionExists(directions, navOptions)

    /** A date-time that does not parse gives null. */
    fun parseDate(dateTime: String) = runCatching { dateTime.parseDateTime() }.getOrNull()

    /** Shows the activity's view with this id, such as the main loading overlay. */
    fun setMainLoadingView(fragment: Fragment, viewId: Int) {
        // Only ever shows the view; a detached fragment or an id absent from the activity's layout
        // has no effect.
        fragment.activity?.findViewById<View>(viewId)?.show()
    }

    fun showConfirmDialog(
        context: Context, title: String, message: String?, positiveText: String, positiveAction: (() -> Unit)?,
        negativeText: String?, negativeAction: (() -> Unit)?, cancelable: Boolean, onCancel: (() -> Unit)?,
    ) = context.showDialog(title, message, positiveText, positiveAction, negativeText, negativeAction, cancelable, onCancel)

    /**
     * The last parameter becomes the cancel listener, so it runs on back press or an outside touch
     * but not on either button; these dialogs are always cancelable.
     */
    fun showConfirmDialogForFragment(
        dialogFragment: Fragment, dialogTitle: String, dialogMessage: String?, onPositiveButton: String,
        onPositiveAction: (() -> Unit)?, onNegativeButton: String?, onNegativeAction: (() -> Unit)?, onDismissAction: (() -> Unit)?,
    ) = dialogFragment.showDialog(dialogTitle, dialogMessage, onPositiveButton, onPositiveAction, onNegativeButton, onNegativeAction, onDismissAction)

    /**
     * Shows a single button that only closes the dialog, with no negative button and no cancel
     * callback.
     */
    fun showConfirmDialogForFragment(fragment: Fragment, title: String, message: String?, okButtonText: String) =
        fragment.showDialog(title = title, message = message, positiveText = okButtonText)
}

fun inflater(context: Context): LayoutInflater = context.getInflater()

/**
 * Same inflation as RecyclerView.inflateItem, without attaching to the parent.
 */
fun inflateItem(@LayoutRes layout: Int, parent: ViewGroup): View = parent.context.getInflater().inflate(layout, parent, false)
