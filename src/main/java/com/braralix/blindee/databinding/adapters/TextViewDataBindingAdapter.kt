/*
 * Binding adapters that fill TextViews from layout attributes: a font picked by a new-message
 * flag, a profile's username with an age worked out from its birthday, and a place name looked up
 * from coordinates. Each adapter is a JvmStatic member of an object, so generated binding code can
 * call it without an instance. The age path hands the birthday string to the private
 * calculateAgeFromBirthday, which reads its date pattern from resources. The location path runs
 * the Geocoder lookup on an IO thread and sets the text back on the main thread, so the text
 * changes after binding has returned.
 */
package com.braralix.blindee.databinding.adapters

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.braralix.blindee.R
import com.braralix.network.models.profile.Profile
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TextViewDataBindingAdapter {

    @BindingAdapter( "setMessageFontFamily")
    @JvmStatic
    fun setMessageFontFamily (view: TextView, newMessage: Boolean) {

        // True selects the semi-bold font resource and false the regular one; both branches assign
        // a typeface, so a reused view is reset on every call.
        if (newMessage) {

            // Resources.getFont exists only from API 26; older devices load the same font through
            // ResourcesCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.typeface = view.context.resources.getFont(R.font.sfpo_text_semi_bold);
            } else {
                view.typeface = ResourcesCompat.getFont(view.context, R.font.sfpo_text_semi_bold);
            }

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.typeface = view.context.resources.getFont(R.font.sfpro_text_regular);
            } else {
                view.typeface = ResourcesCompat.getFont(view.context, R.font.sfpro_text_regular);
            }

        }
    }


    @BindingAdapter( "setNameWithAge")
    @JvmStatic
    fun setNameWithAge (view: TextView, profile: Profile?) {

        // A null profile leaves whatever text the view already had.
        profile?.let {
            var age = 18

            try {
                // A birthday that fails to parse leaves the default of 18; a null birthday throws
                // a NullPointerException, which these catches do not handle.
                age = calculateAgeFromBirthday(view.context, profile.birthday!!)
            } catch (illegalArgumentException: IllegalArgumentException) {
                Timber.e(illegalArgumentException)
            } catch (parseException: ParseException) {
                Timber.e(parseException)
            }

            val format = view.context.getString(R.string.format_name_and_year)

            // The format resource receives the username first and the age second.
            view.text = String.format(format, profile.username, age)
        }
    }


    /**
     * Both attributes must be bound for this adapter to run, since requireAll defaults to true;
     * Geocoder takes latitude before longitude.
     */
    @BindingAdapter(value = ["longitude", "latitude"])
    @JvmStatic
    fun showLocationName(view: TextView, longitude: Double, latitude: Double) {
        // The default locale sets the language of the returned place names; errors that reach the
        // subscriber are only logged and leave the text as it was.
        val geocoder = Geocoder(view.context, Locale.getDefault())
        // The lookup may go over the network, so it runs off the main thread; the text is set on it.
        Single.fromCallable {
            // Starts empty so that an IOException gives an empty list and the view keeps its text.
            var addresses: List<Address> = emptyList()
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
            } catch (e: IOException) {
                Timber.e(e)
            }
            addresses
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ addresses ->
            if (addresses.isNotEmpty()) {
                val address = addresses[0]
                val addressLineString = StringBuilder("")
                if (address.locality != null) {
                    addressLineString.append(address.locality + ", ")
                } else if (address.subAdminArea != null) {
                    addressLineString.append(address.subAdminArea + ", ")
                } else if (address.adminArea != null) {
                    addressLineString.append(address.adminArea + ", ")
                }

                addressLineString.append(address.countryName)
                view.text = addressLineString
            }
        }, Timber::e)
    }


    /**
     * Parses the birthday with the resource pattern in the default locale and subtracts it from
     * now. The difference is read as a UTC instant after the epoch, and that instant's year minus
     * 1970 counts whole years; for example a span of 25 years and 100 days falls in 1995, giving
     * 25. An invalid pattern throws IllegalArgumentException and text the pattern rejects throws
     * ParseException. A birthday later than now gives a negative age.
     */
    private fun calculateAgeFromBirthday(context: Context, birthday: String) : Int {

        val sdf = SimpleDateFormat(context.resources.getString(R.string.format_date), Locale.getDefault())

        val birthDate = sdf.parse(birthday)

        val today = Calendar.getInstance()
        // Both spans are read in UTC, where the epoch starts in 1970 whatever the device's zone.
        val epoch = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        epoch.timeInMillis = 0L // epoch start, used as the base year
        val age = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        age.timeInMillis = today.timeInMillis - birthDate!!.time

        return age[Calendar.YEAR] - epoch[Calendar.YEAR]
    }
}
