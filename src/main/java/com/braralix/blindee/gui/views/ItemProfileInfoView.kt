/*
 * Compound view for a profile row that inflates its binding into itself, gives it a fresh
 * ItemProfileInfoViewModel and fills it from the ipiv* XML attributes. Hint and information live
 * in the view model's fields and reach the layout through data binding. The title is written
 * straight to the title text view. A gender index, from XML or setGender, becomes a label from
 * R.array.gender that is stored as the information, so the later call of setInformation and
 * setGender wins.
 */
package com.braralix.blindee.gui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ItemProfileInfoBinding
import com.braralix.blindee.databinding.viewmodels.ItemProfileInfoViewModel
import java.lang.ref.WeakReference

class ItemProfileInfoView : ConstraintLayout {

    private lateinit var mBinding: ItemProfileInfoBinding
    private var mViewModel: ItemProfileInfoViewModel? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val weakReference: WeakReference<LayoutInflater> = WeakReference(LayoutInflater.from(context))
        // attachToRoot is true, so the inflated layout becomes a child of this view; this must run
        // before any setter, since they all read mBinding.
        mBinding = ItemProfileInfoBinding.inflate(weakReference.get()!!, this, true)
        mBinding.viewModel = ItemProfileInfoViewModel()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemProfileInfoView)
        try {
            setHint(typedArray.getString(R.styleable.ItemProfileInfoView_ipivHint))
            setInformation(typedArray.getString(R.styleable.ItemProfileInfoView_ipivInfo))
            // Gender runs after information and writes the same field, so a given ipivGender
            // overrides ipivInfo.
            setTitle(typedArray.getString(R.styleable.ItemProfileInfoView_ipivTitle))
            // A view without ipivGender keeps ipivInfo.
            if (typedArray.hasValue(R.styleable.ItemProfileInfoView_ipivGender)) {
                setGender(typedArray.getInteger(R.styleable.ItemProfileInfoView_ipivGender, 0))
            }
        } finally {
            // Recycled in finally so the TypedArray is released even when a setter throws, for
            // example on an out-of-range gender index.
            typedArray.recycle()
        }
    }

    fun setInformation(information: String?) {
        mBinding.viewModel?.information?.set(information)
        mBinding.invalidateAll()
    }

    fun getInformation(): String? {
        // Returns whatever was stored last, which may be a gender label rather than text passed to
        // setInformation.
        return mBinding.viewModel?.information?.get()
    }

    fun setGender(gender: Int) {
        // A negative index clears the information to an empty string, and an index at or past the
        // array's size throws; for example, 1 stores the second entry of R.array.gender.
        if (gender < 0) {
            mBinding.viewModel?.information?.set("")
        } else {
            mBinding.viewModel?.information?.set(context.resources.getStringArray(R.array.gender)[gender])
        }
    }

    fun setHint(hint: String?) {
        mBinding.viewModel?.hint?.set(hint)
        mBinding.invalidateAll()
    }

    fun setTitle(title: String?) {
        // Not backed by the view model, so the title lives only in the text view.
        mBinding.textViewTitle.text = title
    }
}
