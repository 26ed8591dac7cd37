/*
 * Shows a form for naming a storage place, checks the name, sends it to the server and stores the
 * returned place locally. The Place to edit arrives as the ARG_PLACE argument in onCreate, and
 * onCreateView builds the name field, its validators and the save button state. A tap on save runs
 * the validators and hands the encoded name to PlaceRequestTask, with this fragment as the
 * callback. The task's answer comes back through onResult under the tag REQUEST_ADD_PLACE, which
 * saves the parsed Place and pops the back stack on success. The hosting activity must implement
 * OnNewPlaceRegisteredListener and, for the pop, be a SettingActivity.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import api.ApiRequestHelper
import app.callbacks.FieldTextWatcher
import app.dispatch5.MessageDialogFragment
import app.imageloader.StringPairCallback
import app.inventory.dao.AttributeListBinding
import app.concurrent.BindingAdapters as KeyboardUtils
import app.place.PlaceRequestTask
import app.rules.InputRule
import app.rules.TextLimits
import app.validation.Entry as FieldValidator
import app.validation.ValidationResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Place
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity

internal class AddPlaceFragment : MessageDialogFragment(), View.OnClickListener, StringPairCallback {
    /**
     * The place being edited; its value is overwritten with the typed name just before sending.
     */
    internal var mPlace: Place? = null
    /**
     * Set in onAttach from the host context; onResult casts it to SettingActivity to reach the
     * fragment manager.
     */
    internal lateinit var mOnNewPlaceRegisterListener: OnNewPlaceRegisteredListener
    internal lateinit var mNameEditText: EditText
    /**
     * Validator set for the name field, built in onCreateView and read by onClick; reading it
     * before onCreateView throws because it is lateinit.
     */
    internal lateinit var mForm: AttributeListBinding

    /**
     * Enables the save button only when the typed name differs from the place's current value, and
     * does nothing when the view is null. Two empty values count as unchanged: value null and
     * input "" give false, though TextUtils.equals(null, "") alone would say they differ. Value
     * null and input "Shelf" give true.
     */
    fun updateSubmitState(view: View?) {
        if (view == null) {
            return
        }
        val name = view.findViewById<EditText>(R.id.name)
        val input = name.text.toString()
        val changed: Boolean
        changed = if (TextUtils.isEmpty(mPlace?.value) && TextUtils.isEmpty(input)) {
            false
        } else {
            !TextUtils.equals(if (mPlace != null) mPlace!!.value else null, input)
        }
        if (changed) {
            // 送信状態
            view.findViewById<TextView>(R.id.saveText).setTextColor(app.concurrent.BindingAdapters.getColorRes(android.R.color.white))
            view.findViewById<ImageView>(R.id.saveImage).setImageResource(R.drawable.ic_send_black)
            // Registers this fragment as the click handler, so onClick receives the saveButton
            // tap.
            view.findViewById<View>(R.id.saveButton).setOnClickListener(this)
        } else {
            // 未送信状態
            view.findViewById<TextView>(R.id.saveText).setTextColor(app.concurrent.BindingAdapters.getColorRes(R.color.colorLightTextSecondary))
            view.findViewById<ImageView>(R.id.saveImage).setImageResource(R.drawable.ic_send_disabled)
            view.findViewById<View>(R.id.saveButton).isClickable = false
        }
    }

    /**
     * Handles the reply to the add request and ignores other tags. A body that is not valid JSON
     * is recorded to Crashlytics and then handled like a failed upload.
     */
    override fun onResult(actionTag: String, result: String) {
        if ("REQUEST_ADD_PLACE" == actionTag) {
            var responsePlace: Place? = null
            try {
                responsePlace = Place.parseFromJson(result)
            } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            if (responsePlace != null) {
                // create stores the server's copy locally; a false return is only reported to
                // Crashlytics, and the screen still closes.
                val created = responsePlace.create(requireActivity())
                if (!created) {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("保管場所をサーバにアップロードは成功したが、ローカルへの保存に失敗した"))
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.description_place_registered), Toast.LENGTH_SHORT).show()
                }
                val fragmentManager = (mOnNewPlaceRegisterListener as SettingActivity).supportFragmentManager
                // Pops this screen off the back stack, returning to the list that pushed it.
                fragmentManager.popBackStack()
            } else {
                Toast.makeText(requireActivity(), getString(R.string.description_place_register_failed), Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("保管場所をサーバにアップロードに失敗した"))
                // Re-reads mPlace from the ARG_PLACE argument, so the next attempt starts from the
                // place that was passed in.
                mPlace = requireArguments().getSerializable("ARG_PLACE") as Place?
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, with a message naming the
            // context, before any view is built.
            mOnNewPlaceRegisterListener = context as OnNewPlaceRegisteredListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnNewPlaceRegisteredListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPlace = requireArguments().getSerializable("ARG_PLACE") as Place?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireActivity().setTitle(R.string.title_place_add)
        val v = inflater.inflate(R.layout.fragment_place_add, container, false)
        // Fails with a clear message if the layout lacks the name field.
        val nameEditText = checkNotNull(v.findViewById<EditText>(R.id.name)) { "R.id.name not found" }
        nameEditText.addTextChangedListener(FieldTextWatcher(this, 6))
        mNameEditText = nameEditText
        // Sets the button state before any typing; with an empty name and an empty place value the
        // button starts disabled.
        updateSubmitState(v)

        // 入力項目の変更チェック
        val form = AttributeListBinding(requireActivity())

        val nameField = FieldValidator(mNameEditText)

        nameField.addValidator(InputRule(requireActivity(), 3))

        nameField.addValidator(InputRule(requireActivity(), 4))

        // 255文字以内
        nameField.addValidator(TextLimits.maxLength(requireActivity(), 255))

        // 10億以下
        nameField.addValidator(TextLimits.maxValue(requireActivity(), 1000000000))

        // The form holds this single entry, so focusFirstField in onClick checks only the name.
        form.addEntry(nameField)
        mForm = form

        return v
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.saveButton -> {
                // 入力状態のチェック
                var errorMessage: String? = null
                // Proceeds only when focusFirstField returns true, which this branch takes to mean
                // the input has no errors.
                if (mForm.focusFirstField()) {
                    //入力に不備なし
                    if (mPlace != null) {
                        mPlace!!.value = mNameEditText.text.toString()
                    }
                    val attributes = HashMap<String, okhttp3.RequestBody>(1)
                    // Throws IllegalStateException when mPlace or its value is null, so a request
                    // is never built without a name.
                    val value = mPlace?.value ?: throw IllegalStateException("mPlace is null.")
                    // The request carries one part: the name, encoded by ApiRequestHelper, under
                    // the multi_master[value] key.
                    attributes["multi_master[value]"] = ApiRequestHelper.encodeValue(value)
                    val caption = getString(R.string.description_waiting_add_place)
                    // This fragment is the task's callback, so its result arrives in onResult.
                    val task = PlaceRequestTask(this, attributes, caption)
                    task.execute()
                } else {
                    // 入力エラーが発生
                    // エラーメッセージの取得
                    val holder = mForm.holder as ValidationResult?
                    errorMessage = holder?.message
                    val application = requireActivity().application as InventoryManagerApplication
                    // The !! requires the failed validation to leave a message on the holder; the
                    // warning is logged under the title 保管場所登録.
                    application.logWarning("保管場所登録", errorMessage!!)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Focuses the name field with the keyboard each time the screen returns; mNameEditText is
        // set by then because onCreateView runs before onResume.
        KeyboardUtils.showKeyboard(requireActivity(), mNameEditText)
    }

    companion object {

        const val INITAL_VALUE = 0
    }
}
