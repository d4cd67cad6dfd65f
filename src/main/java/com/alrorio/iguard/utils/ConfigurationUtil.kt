package com.alrorio.iguard.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import kotlin.text.Regex

/**
 * ConfigurationUtil object provides various utility functions for handling configuration-related tasks.
 * It includes methods for converting dimensions, handling soft keyboard, hiding system UI, getting scaled bitmaps,
 * formatting text, and various other utility functions related to the app configuration.
 */
object ConfigurationUtil {
    private val digitsPastMillis = "(\\.\\d{3})\\d+".toRegex()

    /**
     * Converts density-independent pixels (dp) to actual device pixels.
     *
     * @param dp    The dp value to be converted.
     * @param context The context of the app.
     * @return The converted value in pixels (px).
     */
    @JvmStatic
    fun convertDpToPixel(dp: Double, context: Context): Double {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        // The factor keeps its fraction: 480 dpi gives 3, and 420 dpi gives 2.625.
        return (dp * (metrics.densityDpi / 160.0))
    }

    /**
     * Converts device pixels (px) to density-independent pixels (dp).
     *
     * @param px    The pixel value to be converted.
     * @param context The context of the app.
     * @return The converted value in dp.
     */
    @JvmStatic
    fun convertPixelsToDp(px: Double, context: Context): Double {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        // Uses the same factor as convertDpToPixel: at 480 dpi, 300 px becomes 100 dp.
        return (px / (metrics.densityDpi / 160.0))
    }

    /**
     * Shows the soft keyboard for the given EditText.
     *
     * @param activity The instance of the Activity.
     * @param editText The EditText for which the soft keyboard should be shown.
     */
    @JvmStatic
    fun showSoftKeyboard(activity: Activity, editText: EditText) {
        // Focus is requested first so that the keyboard opens for this field. SHOW_IMPLICIT lets
        // the system decline the request.
        editText.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the soft keyboard for the given activity.
     *
     * @param activity The instance of the Activity.
     */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // With no focused view there is no keyboard to hide.
        val currentFocusedView: View = activity.currentFocus ?: return
        inputMethodManager.hideSoftInputFromWindow(
            currentFocusedView.windowToken,
            0
        )
    }

    /**
     * Hides the system navigation bar for the given activity.
     *
     * @param activity The instance of the Activity.
     */
    @JvmStatic
    fun hideSystemNavBar(activity: Activity) {
        // From API 30 on, content draws behind the system bars and the navigation bar is hidden.
        // Older versions set FLAG_FULLSCREEN and hide the navigation bar through the decor view.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.setDecorFitsSystemWindows(false)
            activity.window.insetsController?.hide(WindowInsets.Type.navigationBars())
        }else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Applies a dimensional value defined in dp to its corresponding value in pixels based on the device's display metrics.
     *
     * @param context  The context to access resources.
     * @param value    The dimensional value in dp.
     * @return         The dimensional value in pixels.
     */
    @JvmStatic
    fun getDimension(context: Context, @Dimension(unit = Dimension.DP) value: Float): Int {
        // toInt truncates: 1.5 dp at density 2.625 is 3.9375 px, which becomes 3.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Gets the display width of the device screen.
     *
     * @param activity The instance of the Activity.
     * @return The display width in pixels.
     */
    @JvmStatic
    fun getDisplayWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Gets the display height of the device screen.
     *
     * @param activity The instance of the Activity.
     * @return The display height in pixels.
     */
    @JvmStatic
    fun getDisplayHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Scales down the given [realImage] to fit within the maximum [maxImageSize].
     * The scaled down image maintains its aspect ratio.
     *
     * @param realImage     The original image to be scaled down.
     * @param maxImageSize  The maximum size (width or height) that the scaled down image should fit within.
     * @param filter        A boolean flag indicating whether to apply filtering (anti-aliasing) during scaling.
     * @return The scaled down image.
     */
    @JvmStatic
    fun scaleDown(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
        // Takes the smaller of the two ratios so both sides fit. 400x200 with a max of 100 gives
        // ratio 0.25 and a 100x50 result. Images smaller than the max are scaled up.
        val ratio =(maxImageSize / realImage.width).coerceAtMost(maxImageSize / realImage.height)
        val width = (ratio * realImage.width).roundToInt()
        val height = (ratio * realImage.height).roundToInt()

        // createScaledBitmap throws when a side rounds to 0. For example, 1000x2 with a max of 100
        // gives 100x0.
        return Bitmap.createScaledBitmap(
            realImage, width,
            height, filter
        )
    }

    /**
     * Creates a scaled bitmap from a resource to match the display width of the device's screen.
     * The bitmap is scaled proportionally based on the display width.
     *
     * @param activity The activity context.
     * @param resource The resource ID of the image.
     * @return A scaled bitmap that matches the display width.
     */
    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getScaledBitmap(activity: Activity, resource : Int) : Bitmap{
        // decodeResource returns null for resources that are not bitmaps, such as vector
        // drawables. The non-null declared type then throws here.
        val originalBitmap: Bitmap = BitmapFactory.decodeResource(activity.resources, resource)
        val displayWidth = getDisplayWidth(activity)
        val scaleFactor = displayWidth.toFloat() / originalBitmap.width
        // A 1080 px wide display and a 540x300 image give a factor of 2.0 and a 1080x600 bitmap.
        val scaledHeight = (originalBitmap.height * scaleFactor).toInt()

        // Create a scaled bitmap
        return Bitmap.createScaledBitmap(originalBitmap, displayWidth, scaledHeight, true)
    }

    /**
     * Sets the layout width and height of a [RelativeLayout] to match the aspect ratio of a given image resource.
     * The layout is resized to fit the full width of the display while maintaining the aspect ratio of the image.
     *
     * @param activity The activity context.
     * @param relativeLayout The RelativeLayout whose size needs to be adjusted.
     * @param resource The resource ID of the image whose aspect ratio is used for resizing.
     */
    @JvmStatic
    fun setScaledBitmap(activity: Activity, relativeLayout: RelativeLayout, resource : Int){
        val originalBitmap: Bitmap = BitmapFactory.decodeResource(activity.resources, resource)
        val displayWidth = getDisplayWidth(activity)
        // Decodes the whole bitmap only to read its size. A 540x300 image on a 1080 px display
        // gives a ratio of about 0.556 and a height of 600.
        val aspectRatio = (originalBitmap.height * 1.0).div( originalBitmap.width * 1.0 )
        val scaledHeight = displayWidth * 1.0 * aspectRatio
        // Needs layoutParams to be set already, as it is once the view is inflated or attached to
        // a parent.
        relativeLayout.layoutParams.width = displayWidth
        relativeLayout.layoutParams.height = scaledHeight.toInt()
        // Editing layoutParams in place does not trigger a layout pass, so the new size only takes
        // effect after this call.
        relativeLayout.requestLayout()
    }

    /**
     * Converts an HTML [String] into a [Spanned] object.
     * If the input HTML [html] is [null], an empty [SpannableString] is returned.
     * Otherwise, it uses [Html.fromHtml] to parse the HTML content and return the formatted spanned text.
     *
     * @param html The HTML string to be converted.
     * @return The spanned text representing the formatted HTML content.
     */
    @JvmStatic
    fun fromHtml(html: String?): Spanned {
        return if (html == null) {
            // return an empty spannable if the html is null
            SpannableString("")
        } else {
            // parse as HTML, and return the formatted spanned text
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Builds an HTML string with a gray text followed by a bold green text,
     * separated by a space.
     *
     * @param firstText The first part of the text (gray color).
     * @param secondText The second part of the text (green bold color).
     * @return The HTML string.
     */
    fun buildSpannedTextPrimary(firstText: String, secondText: String): String {
        // Both arguments are inserted as-is. Any markup in them is interpreted when the result
        // goes through fromHtml.
        return "<font color=#666E7A>${firstText}</font> <font color=#5CC74C><b>${secondText}</b></font>"
    }

    /**
     * Builds an HTML string with a green text followed by a black bold text,
     * separated by a space.
     *
     * @param firstText The first part of the text (green color).
     * @param secondText The second part of the text (black bold color).
     * @return The HTML string.
     */
    fun buildSpannedTextSecondary(firstText: String, secondText: String): String {
        return "<font color=#5CC74C>${firstText}</font> <font color=#111111><b>${secondText}</b></font>"
    }

    /**
     * Builds a SpannableStringBuilder with the first text followed by the second text,
     * which is styled as bold, underlined and in the specified color.
     * Additionally, the second text is clickable and performs an action when clicked.
     *
     * @param firstText The first text, left unstyled.
     * @param secondText The second text that will be styled as bold and clickable.
     * @param color The color used for the second text.
     * @param onClick The click action that will be performed when the second text is clicked.
     *
     * @return SpannableStringBuilder with styled and clickable text.
     */
    fun buildSpannedTextWithClick(firstText: String, secondText: String, color: Int, onClick: () -> Unit): SpannableStringBuilder {
        val ssBuilder = SpannableStringBuilder("$firstText $secondText")

        // Clicks reach this span only if the TextView showing the text has a movement method such
        // as LinkMovementMethod.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            // Does not call super, so ClickableSpan's link color is not applied. The
            // ForegroundColorSpan below supplies the color instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }

        // Spans start at firstText.length + 1 to skip the joining space, so they cover only
        // secondText. "Tap" and "here" give "Tap here" with spans over 4..8.
        ssBuilder.setSpan(clickableSpan, firstText.length + 1, ssBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(StyleSpan(Typeface.BOLD), firstText.length + 1, ssBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(ForegroundColorSpan(color), firstText.length + 1, ssBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ssBuilder
    }

    /**
     * Initiates a phone call to the provided number using the given activity.
     *
     * @param activity The activity from which the phone call will be initiated.
     * @param number The phone number to which the call will be made.
     */
    @JvmStatic
    fun makeCall(activity: Activity, number: String) {
        val callIntent: Intent = Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$number"))
        // ACTION_CALL needs CALL_PHONE. Without it the method returns silently and no permission
        // request is made.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        activity.startActivity(callIntent)
    }

    /**
     * Formats the given amount as US currency and keeps only digits, dots and commas.
     *
     * @param amount The amount to be formatted.
     * @return The formatted amount as a String.
     */
    @JvmStatic
    fun getFormattedAmount(amount: Double): String {
        val formattedAmount: String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)
        // Strips the "$" sign and any minus sign or parentheses, so 1234.5 gives "1,234.50" and
        // the result is always unsigned.
        return formattedAmount.replace("[^0123456789.,]".toRegex(), "")
    }

    /**
     * Formats the given mobile number based on its length.
     *
     * @param number The mobile number to be formatted.
     * @return The formatted mobile number.
     */
    @JvmStatic
    fun getFormattedMobileNumber(number: String): String {
        var formattedNumber = ""
        when (number.length) {
            10 -> {
                // A 10-character input such as "0123456789" becomes "012 345 6789".
                val part1 = number.substring(0, 3)
                val part2 = number.substring(3, 6)
                val part3 = number.substring(6, 10)
                formattedNumber = "$part1 $part2 $part3"
            }
            14 -> {
                // A 14-character input such as "+0001234567890" becomes "+000 123 456 7890".
                // Lengths other than 10 and 14 are returned unchanged.
                val part1 = number.substring(0, 4)
                val part2 = number.substring(4, 7)
                val part3 = number.substring(7, 10)
                val part4 = number.substring(10, number.length)
                formattedNumber = "$part1 $part2 $part3 $part4"
            }
            else -> {
                formattedNumber = number
            }
        }
        return formattedNumber
    }

    /**
     * Formats the given mobile number based on its length, inserting spaces between its groups.
     * For 14-character numbers the first four characters (the country code) are left out.
     * @param number The phone number to be formatted.
     * @return The formatted phone number.
     */
    @JvmStatic
    fun getFormattedMobileNumberWithoutCode(number: String): String {
        var formattedNumber = ""
        when (number.length) {
            10 -> {
                val part1 = number.substring(0, 3)
                val part2 = number.substring(3, 6)
                val part3 = number.substring(6, 10)
                formattedNumber = "$part1 $part2 $part3"
            }
            14 -> {
                // The first four characters are dropped, so "+0001234567890" becomes "123 456
                // 7890".
                val part2 = number.substring(4, 7)
                val part3 = number.substring(7, 10)
                val part4 = number.substring(10, number.length)
                formattedNumber = "$part2 $part3 $part4"
            }
            else -> {
                formattedNumber = number
            }
        }
        return formattedNumber
    }

    /**
     * Masks an email address by replacing the lowercase letters of the first domain label with asterisks (*).
     * The result is the user part, the masked label and the next domain label, joined without separators.
     *
     * @param email The email address to be masked.
     * @return The masked email address.
     */
    @JvmStatic
    fun getMaskedEmailAddress(email: String):String {
        var user = email.split("@")
        var domain = user[1].split(".")
        var masked = ""
        domain[0].forEach { masked+= it.toString().replace("^(?=.*[a-z]).+$".toRegex(),"*") }
        return user[0]+masked+domain[1]
    }

    /**
     * Masks a mobile number: the first four characters are left out, the digits in between
     * are replaced with asterisks (*) and the last four digits are kept.
     *
     * @param number The mobile number to be masked.
     * @return The masked mobile number.
     */
    @JvmStatic
    fun getMaskedMobileNumber(number: String):String{
        // Needs at least 8 characters, or substring throws. "+0001234567890" keeps "123456" here,
        // masks it to "******" and returns "******7890".
        var value = number.substring(4,number.length -4)
        var masked= ""
        // Only digits are replaced. Other characters in the middle part are kept as they are.
        value.forEach { masked+=it.toString().replace(".*\\d.*".toRegex(),"*") }
        val lastFourDigits = number.substring(number.length -4,number.length )
        return masked+lastFourDigits
    }

    /**
     * Generates a valid URL by ensuring that it starts with a valid protocol (http, https, or ftp).
     * If the original URL does not start with a valid protocol, it prepends "https://".
     * @param url The original URL to be processed.
     * @return The valid URL with a protocol prefix.
     */
    @JvmStatic
    fun getValidUrl(url:String):String{
        var urlPattern = "^(http|https|ftp)://.*$".toRegex()

        var validUrl=""
        if(!urlPattern.matches(url)){
            validUrl = "https://$url"
        }else{
            validUrl=url
        }
        return validUrl
    }

    /**
     * Opens the given URL in a web browser using an intent.
     *
     * @param activity The activity from which the browser will be opened.
     * @param url The URL to be opened in the browser.
     */
    @JvmStatic
    fun browseUrl(activity: Activity,url:String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getValidUrl(url)))
        activity.startActivity(intent)
    }

    /**
     * Opens Google Maps to show the location with the given latitude and longitude coordinates.
     *
     * @param activity The activity from which the location will be opened in Google Maps.
     * @param latitude The latitude coordinate of the location.
     * @param longitude The longitude coordinate of the location.
     */
    @JvmStatic
    fun browseLocation(activity: Activity,latitude: Double,longitude: Double){
        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricting to the Maps package means startActivity throws ActivityNotFoundException
        // when that app is not installed. The google.navigation URI starts navigation to the
        // point.
        mapIntent.setPackage("com.google.android.apps.maps")
        activity.startActivity(mapIntent)
    }

    /**
     * Shares the given URL via an implicit intent. Displays a chooser to select the sharing app.
     *
     * @param activity The activity from which the sharing action will be performed.
     * @param dataLabel The title to be used as the subject of the shared content.
     * @param url The URL to be shared.
     */
    @JvmStatic
    fun shareViaIntent(activity: Activity,dataLabel:String?,url:String?){
        var intent = Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, dataLabel);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // A chooser is shown on every call, even if the user has picked a default app for
        // text/plain.
        activity.startActivity(Intent.createChooser(intent, "Share URL"));
    }

    /**
     * Copies the given text to the system clipboard.
     *
     * @param activity The activity from which the text will be copied.
     * @param dataLabel A label for the clipboard data.
     * @param data The text to be copied to the clipboard.
     */
    @JvmStatic
    fun copyToClipBoard(activity: Activity,dataLabel:String?,data:String?){
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(dataLabel, data)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Opens the app's page in the Google Play Store for rating or updating.
     *
     * @param activity The activity from which the Play Store app will be opened.
     */
    @JvmStatic
    fun openPlayStoreApp(activity: Activity) {
        // Tries the market: scheme first. Devices with no handler for it throw
        // ActivityNotFoundException and fall back to the web page.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${activity.packageName}")
                )
            )
        } catch (e: android.content.ActivityNotFoundException) {
            // This second startActivity is outside the try, so a failure here propagates.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
        }
    }

    /**
     * Gets the name of the device manufacturer and model.
     *
     * @return The device name as a String.
     */
    @JvmStatic
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return "$manufacturer $model"
    }

    /**
     * Generates a unique device identifier (UID) using UUID.
     *
     * @return The device UID as a String.
     */
    @JvmStatic
    fun getDeviceUID(): String {
        // Returns a new random value on every call. A caller that needs a stable identifier has to
        // store the first one.
        return UUID.randomUUID().toString()
    }

    /**
     * Generates a random string of specified length using the alphabet (A-Z, a-z, and 0-9).
     *
     * @param length The length of the random string to be generated.
     * @return The randomly generated String.
     */
    @JvmStatic
    fun generateRandomString(length: Int) : String {
        val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val rnd = Random()
        val sb = StringBuilder(length)
        // Length 0 gives "". A negative length makes the StringBuilder constructor throw.
        for (i in 0 until length)
            sb.append(ALPHABET[rnd.nextInt(ALPHABET.length)])
        return sb.toString()
    }

    /**
     * Converts a date-time string from one format to another and returns the result as a pair of formatted date and time strings.
     *
     * @param originalDateTime The original date-time string.
     * @param originalFormatPattern The pattern of the original date-time string.
     * @param dateFormatPattern The desired output format for the date.
     * @param timeFormatPattern The desired output format for the time.
     * @return A pair containing the formatted date and time strings.
     */
    @Throws(ParseException::class)
    fun convertDateTime(
        originalDateTime: String,
        originalFormatPattern: String,
        dateFormatPattern: String,
        timeFormatPattern: String? = null,
    ):  Pair<String, String> {
        // Create SimpleDateFormat for the original format
        val originalFormat = SimpleDateFormat(originalFormatPattern,Locale.US)

        // Create SimpleDateFormat for the desired output format
        val targetDateFormat = SimpleDateFormat(dateFormatPattern, Locale.US)
        val targetTimeFormat = timeFormatPattern?.let { SimpleDateFormat(it, Locale.US) }

        // Parse the original date-time string using the original format
        val date = originalFormat.parse(originalDateTime)

        // Format the date-time in the desired output format
        val formattedDate = targetDateFormat.format(date!!)
        // Without a time pattern the time part is empty.
        val formattedTime = targetTimeFormat?.format(date).orEmpty()

        return Pair(formattedDate, formattedTime)
    }

    /**
     * Checks if the device has validated internet connectivity.
     * @param context The application context used to access the connectivity service.
     * @return `true` if the device has internet connectivity, `false` otherwise.
     */
    fun isInternetAvailable(context: Context): Boolean {
        var result = false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            // VALIDATED means the system confirmed internet access, not just a link. With no
            // active network, getNetworkCapabilities returns null and the result is false.
            result = networkCapabilities != null &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Copies the text of this view to the system clipboard.
     */
    fun AppCompatTextView.copyTextToClipboard() {
        val textToCopy = text.toString()
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied Text", textToCopy)
        clipboardManager.setPrimaryClip(clipData)
    }

    /**
     * Retrieves the text direction of the current keyboard language.
     *
     * @param context The application context.
     * @return The text direction of the current keyboard language as an integer constant defined in `View`.
     */
    fun getCurrentKeyboardLanguageTextDirection(context: Context): Int? {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val inputMethodSubtype = imm.currentInputMethodSubtype
        // Null when no input method subtype is active.
        val code = inputMethodSubtype?.locale ?: return null
        return if (isLanguageRTL(code)) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }
    }

    /**
     * Checks if the specified language code corresponds to a language that is written from right to left (RTL).
     *
     * @param localeCode The language code (e.g., "en" for English). For country specific code we
     * can use "en_IN"
     * @return `true` if the specified language is RTL, `false` otherwise.
     * @throws NullPointerException if the localeCode is null.
     */
    fun isLanguageRTL(localeCode: String): Boolean {
        val locale = Locale(localeCode)
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }


    /**
     * Formats the date into a readable string
     * @param inputDate it will takes date string and returns Today or Yesterday depending on it
     * @return formatted date string
     */
    fun formatDate(inputDate: String): String {
        val datePatterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm'Z'"
        )

        val outputFormat = SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH)
        outputFormat.timeZone = TimeZone.getDefault()

        // Digits past milliseconds are dropped, or SSSSSS would read microseconds as ms.
        val millisInput = inputDate.replace(digitsPastMillis, "\$1")
        var date: Date? = null
        // Patterns are tried in order, and the first successful parse wins. Each is read as UTC,
        // and a failed pattern leaves date null so the next one is tried.
        for (pattern in datePatterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("UTC")
                date = format.parse(millisInput)
            } catch (e: Exception) {
                // Continue trying other patterns
            }

            if (date != null) {
                break
            }
        }

        if (date != null) {
            val currentCalendar = Calendar.getInstance()
            val inputCalendar = Calendar.getInstance()
            inputCalendar.time = date

            // The input was parsed as UTC but is compared in local time. An input at 23:30 UTC
            // counts as the next day on a device at UTC+2.
            return if (isSameDay(currentCalendar, inputCalendar)) {
                "Today"
            } else if (isYesterday(currentCalendar, inputCalendar)) {
                "Yesterday"
            } else {
                outputFormat.format(date)
            }
        }

        // Returned when no pattern parsed the input.
        return ""
    }

    /**
     * Formats the date into a readable string
     * @param inputDate it will takes date string and returns Today or Yesterday depending on it
     * @return formatted date string
     */
    fun formatDateTransfer(inputDate: String): String {
        val datePatterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm'Z'"
        )

        val outputFormat = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH)
        outputFormat.timeZone = TimeZone.getDefault()

        val millisInput = inputDate.replace(digitsPastMillis, "\$1")
        var date: Date? = null
        // Same pattern order and UTC parsing as formatDate. Only the output pattern differs.
        for (pattern in datePatterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("UTC")
                date = format.parse(millisInput)
            } catch (e: Exception) {
                // Continue trying other patterns
            }

            if (date != null) {
                break
            }
        }

        if (date != null) {
            val currentCalendar = Calendar.getInstance()
            val inputCalendar = Calendar.getInstance()
            inputCalendar.time = date

            return if (isSameDay(currentCalendar, inputCalendar)) {
                "Today"
            } else if (isYesterday(currentCalendar, inputCalendar)) {
                "Yesterday"
            } else {
                outputFormat.format(date)
            }
        }

        return ""
    }


    /**
     * Formats a date string from the format "yyyy-MM-dd" to "MM/yy" (month/year).
     *
     * @param date The date string in the format "yyyy-MM-dd".
     * @return The formatted date string in "MM/yy" format.
     * @throws DateTimeException If the provided date string is not in the correct format.
     */
    fun formatDateToMMYY(date: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val outputFormatter = DateTimeFormatter.ofPattern("MM/yy")

        // The whole text must match "yyyy-MM-dd". A trailing time part makes parse throw
        // DateTimeParseException.
        val parsedDate = LocalDate.parse(date, inputFormatter)
        return parsedDate.format(outputFormatter)
    }

    /**
     * Checks if two [Calendar] instances represent the same day.
     *
     * @param current The current date [Calendar] instance.
     * @param input The input date [Calendar] instance to compare with the current date.
     * @return `true` if the current date and the input date are the same day, `false` otherwise.
     */
    private fun isSameDay(current: Calendar, input: Calendar): Boolean {
        // Both calendars come from Calendar.getInstance(), so the day is judged in the device's
        // default time zone, not in UTC.
        return current.get(Calendar.YEAR) == input.get(Calendar.YEAR) &&
                current.get(Calendar.DAY_OF_YEAR) == input.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Checks if the input date is yesterday compared to the current date.
     *
     * @param current Current date.
     * @param input Input date.
     * @return True if the input date is yesterday, false otherwise.
     */
    private fun isYesterday(current: Calendar, input: Calendar): Boolean {
        // Moves the shared current calendar back one day, and the next add restores it, so the
        // caller's calendar is unchanged afterwards. Calendar.add rolls over month and year, and
        // isSameDay also compares YEAR, so a year boundary is handled.
        current.add(Calendar.DAY_OF_YEAR, -1)
        val isYesterday = isSameDay(current, input)
        current.add(Calendar.DAY_OF_YEAR, 1) // Resetting the current date.
        return isYesterday
    }

    /**
     * Formats the given [inputDate] string from one format to another.
     * @param inputDate The input date string to be formatted.
     * @param inputPattern The pattern of the input date string. Default is "yyyy-MM-dd'T'HH:mm:ss.SSSSSS".
     * @param outputPattern The desired pattern of the output date string. Default is "EEEE, d MMMM yyyy 'at' HH:mm".
     * @return The formatted date string, or null if the conversion fails.
     */
    fun formatDateString(
        inputDate: String,
        inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
        outputPattern: String = "EEEE, d MMMM yyyy 'at' HH:mm",
        locale: Locale = Locale.ENGLISH
    ): String? {
        return try {
            val inputFormatter = DateTimeFormatter.ofPattern(inputPattern, locale)
            val outputFormatter = DateTimeFormatter.ofPattern(outputPattern, locale)
            // LocalDateTime carries no zone, so the time is reformatted without conversion. With
            // the defaults, the input needs exactly six fraction digits and no zone suffix.
            // Anything else returns null.
            val dateTime = LocalDateTime.parse(inputDate, inputFormatter)
            dateTime.format(outputFormatter)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
