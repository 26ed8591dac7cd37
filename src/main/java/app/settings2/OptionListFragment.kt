/*
 * Shows a one-line entry screen for adding an option value, checks it against the allowed choices
 * and limits, and passes an accepted value to the hosting screen. onCreate reads the allowed
 * options from the ARG_OPTIONS argument. onCreateView finds the required views, wraps them in an
 * ActivityBinding, keeps the save button in step with the text and builds the validator form. The
 * save tap runs the form and, on success, calls the host's onArgumentSet and pops the back stack.
 * The form is held aside between onPause and onResume, so a save tap while paused does nothing.
 */
package app.settings2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.appcompat.app.AppCompatActivity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.FieldTextWatcher
import app.core.ActivityBinding
import app.dispatch5.MessageDialogFragment
import app.view.setOnSingleClickListener as bindOnClick
import app.inventory.dao.AttributeListBinding
import app.concurrent.BindingAdapters as KeyboardUtils
import ui.HomeMenuListener
import app.rules.ChoiceRule
import app.rules.InputRule
import app.rules.SeparatorRule
import app.rules.TextLimits
import app.validation.Entry as FieldValidator
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.view.MultiLineEditText

class OptionListFragment : MessageDialogFragment() {

    /**
     * 入力可能なオプション.
     */
    private lateinit var options: List<String>

    /**
     * Holds the found views; it is lateinit, so refreshSaveState and the click handler must not
     * run before onCreateView assigns it.
     */
    private lateinit var binding: ActivityBinding

    /** The view binding once onCreateView has built it, else null (read by the delayed focus step, androidx.lifecycle.h_2 kind 13). */
    fun currentBinding(): ActivityBinding? = if (::binding.isInitialized) binding else null

    /**
     * 入力フォームのバリデータ.
     */
    private var form: AttributeListBinding? = null

    /** The validator set aside while the screen is paused. */
    private var pausedForm: AttributeListBinding? = null

    /**
     * The host from onAttach, which receives the accepted text through onArgumentSet.
     */
    private var listener: InteractiveListener2? = null

    /**
     * Sets the save button from the input alone. An empty text greys the label, shows the disabled
     * icon and makes the button unclickable. Any non-empty text enables it, even one the
     * validators would later reject.
     */
    fun refreshSaveState() {
        // 保存ボタンの状態を変化させる
        if (TextUtils.isEmpty((binding.input as MultiLineEditText).text.toString())) {
            // 保存ボタンの状態を未入力状態にする.
            val colorHintLight = app.concurrent.BindingAdapters.getColorRes(R.color.colorLightTextSecondary)
            (binding.label as TextView).setTextColor(colorHintLight)
            (binding.icon as ImageView).setImageResource(R.drawable.ic_send_disabled)
            (binding.button as LinearLayout).isClickable = false
        } else {
            // 保存ボタンの状態を有効状態にする.
            val colorAccent = app.concurrent.BindingAdapters.getColorRes(R.color.colorAccent)
            (binding.label as TextView).setTextColor(colorAccent)
            (binding.icon as ImageView).setImageResource(R.drawable.ic_send_black)
            (binding.button as LinearLayout).isClickable = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement InteractiveListener2 fails at attach time.
            listener = context as InteractiveListener2
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement InteractiveListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 入力可能なオプション
        val args = arguments

        val aOptions: ArrayList<*>?
        aOptions = if (args != null) BundleCompat.getSerializable(args, "ARG_OPTIONS", ArrayList::class.java) else null
        // Keeps only the String elements of ARG_OPTIONS, so ["A", 3, "B"] gives ["A", "B"].
        // Missing arguments or a missing list leave an empty list, and ChoiceRule then gets no
        // choices.
        options = aOptions?.filterIsInstance<String>()
                ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity: Activity? = requireActivity()
        activity?.setTitle(R.string.title_option_value)
        // Null when the host is not an AppCompatActivity; in that case the up button and the
        // back-stack pop after saving are skipped.
        val appCompatActivity = requireActivity() as? AppCompatActivity
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The menu provider is tied to the view lifecycle, so it is removed when this view is
        // destroyed.
        requireActivity().addMenuProvider(HomeMenuListener(1, this), viewLifecycleOwner)

        val v = layoutInflater.inflate(R.layout.profile_avterdior, null, false)

        // 必要なビューが見つからなければその ID を報告する
        var missingId = R.id.saveImage
        // Each found view moves missingId on to the next ID looked up, so a failed lookup leaves
        // missingId naming the first absent view. For example, if saveImage is found but saveText
        // is not, the code falls through with missingId = R.id.saveText, and the error reports
        // that resource name.
        val icon = app.concurrent.BindingAdapters.findChildViewById(v, R.id.saveImage) as ImageView?
        if (icon != null) {
            missingId = R.id.saveText
            val label = app.concurrent.BindingAdapters.findChildViewById(v, R.id.saveText) as TextView?
            if (label != null) {
                missingId = 2131297143
                // This view is only checked for presence and is not kept in the binding.
                if (app.concurrent.BindingAdapters.findChildViewById(v, 2131297143) as LinearLayout? != null) {
                    missingId = R.id.saveButton
                    val button = app.concurrent.BindingAdapters.findChildViewById(v, R.id.saveButton) as LinearLayout?
                    if (button != null) {
                        missingId = 2131297737
                        val input = app.concurrent.BindingAdapters.findChildViewById(v, 2131297737) as MultiLineEditText?
                        if (input != null) {
                            // The root must be a LinearLayout, or the cast throws
                            // ClassCastException.
                            binding = ActivityBinding(v as LinearLayout, icon, label, button, input, 5)

                            input.addTextChangedListener(FieldTextWatcher(this, 7))

                            // 保存ボタンの状態更新
                            refreshSaveState()
                            (binding.button as LinearLayout).bindOnClick() {
                                //OK押下処理
                                // Only a text that the form passes (not blank, no comma, not already a choice) goes on.
                                if (form?.focusFirstField() != true) return@bindOnClick
                                // Sends the raw input text to the host; nothing is sent when no
                                // listener is attached.
                                listener?.let {
                                    it.onArgumentSet((binding.input as MultiLineEditText).text.toString())
                                }
                                // Closes this screen after the value has been handed over.
                                appCompatActivity?.supportFragmentManager?.popBackStack()
                            }

                            // Built after the click handler is set, but the handler reads form
                            // only at tap time, so it sees this form.
                            form = AttributeListBinding(requireActivity())

                            //入力の変更可否を自動でチェックするルールを登録する
                            form!!.addEntry(FieldValidator(binding.input as MultiLineEditText).apply {
                                addValidator(InputRule(requireActivity(), 3))
                                //候補からの選択ルールを設定する
                                addValidator(ChoiceRule(requireActivity(), 1).apply {
                                    // The allowed values come from ARG_OPTIONS, read in onCreate,
                                    // which runs before onCreateView.
                                    choices = options
                                })
                                // 値の上限
                                addValidator(TextLimits.maxValue(requireActivity(), 10000))
                                // 区切り文字
                                addValidator(SeparatorRule(requireActivity(), 0).apply {
                                    separator = ","
                                })
                            })

                            // Reached only when all five lookups succeed.
                            return binding.root as LinearLayout
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the thrown message names that view's
        // resource.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        // キーボードを隠す.
        val activity = requireActivity()
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity)
        }
        // The validator is set aside on pause and restored on resume.
        pausedForm = form
        // With form null, the save tap's focusFirstField check fails and the handler returns
        // early, so no value is sent while paused.
        form = null
    }

    override fun onResume() {
        super.onResume()
        // Restores the form held aside in onPause; a form that is already present is kept, and the
        // held one is dropped.
        if (form == null) form = pausedForm
        pausedForm = null
        val activity = requireActivity()
        if (activity != null) {
            // Posts a task built from the activity and this fragment, to run 100 ms later on the
            // main thread.
            Handler(Looper.getMainLooper()).postDelayed(androidx.lifecycle.h_2(13, activity, this), 100)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }


    /** The option form once built, else null (the add-option click, app/lambdas/SwitchLambda kind 26). */
    fun currentForm(): AttributeListBinding? = form

    /** The hosting screen's listener once attached, else null (app/lambdas/SwitchLambda kind 26). */
    fun currentListener(): InteractiveListener2? = listener
}
