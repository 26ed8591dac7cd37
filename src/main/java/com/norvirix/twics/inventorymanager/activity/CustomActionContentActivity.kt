/*
 * Edits one step of a custom action (a CustomActionContent): its action type, its target attribute
 * and the value it sets, and then saves or deletes that step through the content DAO. onCreate
 * binds the ViewModel's LiveData to the views, then loads the step. The step is either a new one
 * for the custom action id in the intent, a stored one found by id in the database, or the one
 * kept in saved state. onClick opens list dialogs, and the picks come back through onItemClick,
 * routed by each dialog's fragment tag. A text watcher copies the input field into
 * actionTypeLabel, which holds the step's value; Next checks the step and inserts it, while the
 * delete label removes it.
 */
package com.norvirix.twics.inventorymanager.activity

import app.callbacks.BaseActivity
import app.databinding.ContentActivityBinding
import app.device.AppUtils
import app.dialog.AlertDialogFragment
import app.dialog.ClearableDatePickerDialog
import app.dialog.ItemActionListener
import app.dispatch5.DialogCallback
import app.dispatch5.ListDialogFragment
import app.billing.CustomActionEditViewModel
import app.view.setOnSingleClickListener
import app.utils.observeOnce
import app.util.DateUtils
import app.view.setOnClickHandler
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent.ActionType
import com.norvirix.twics.inventorymanager.model.InventoryAttribute.InventoryAttributeType
import com.norvirix.twics.inventorymanager.model.Place
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.Calendar
import java.util.TreeMap

/**
 * Serves as the listener for its own buttons, for the alert dialog's callbacks and for the picks
 * from ListDialogFragment.
 */
class CustomActionContentActivity : BaseActivity(), View.OnClickListener,
    AlertDialogFragment.AlertDialogListener,
    AdapterView.OnItemClickListener, ItemActionListener, DialogCallback {

    /**
     * Assigned in onCreate before setContentView; every view reference below goes through it.
     */
    lateinit var mBinding: ContentActivityBinding
    lateinit var mViewModel: CustomActionEditViewModel


    // The cannot-save dialog has only OK, which just closes it.
    override fun onPositiveButtonClicked() {}
    /**
     * The alert built in onClick sets only a title, an optional message and the OK text, so the
     * negative-button and checkbox callbacks have nothing to do.
     */
    override fun onNegativeButtonClicked() {}
    override fun onCheckBoxValueChanged(isChecked: Boolean) {}

    /**
     * Empties the value held in actionTypeLabel; the text in the input field is left unchanged
     * here.
     */
    override fun onConfirm() {
        mViewModel.actionTypeLabel.value = ""
    }

    /**
     * Dispatches on the clicked view's id; ids that are not listed do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab_next -> {
                //作成できない場合
                val currentContent = mViewModel.selectedContent.value as CustomActionContent?
                if (currentContent == null || !currentContent.isValid) {
                    // The message is added only when there is a content with an invalidMessage,
                    // which is used as a string resource id; a null content gets a dialog with
                    // just the title and OK.
                    val arguments = Bundle()
                    currentContent?.invalidMessage?.also {
                        arguments.putString(
                            "MESSAGE_KEY",
                            getString(it)
                        )
                    }
                    arguments.putString(
                        "TITLE_KEY",
                        getString(R.string.title_cannot_save)
                    )
                    arguments.putString(
                        "POSITIVE_BUTTON_TEXT_KEY",
                        getString(android.R.string.ok)
                    )

                    // The return below keeps an invalid step from reaching the insert.
                    val alertDialogFragment = AlertDialogFragment()
                    alertDialogFragment.arguments = arguments
                    alertDialogFragment.show(supportFragmentManager, TAG_CANNOT_SAVE)
                    return
                }
                //カスタムアクションの登録
                val insertSingle = application?.let { AppUtils.getDatabase(it) }
                    ?.contentDao()
                    ?.insert(mViewModel.selectedContent.value as CustomActionContent?)
                    ?: Single.error(Exception("Database is not initialized"))
                // The insert runs on the io scheduler with empty handlers, so both its result and
                // any error, including the missing-database error, are dropped. finish() runs at
                // once, without waiting for the insert.
                insertSingle.subscribeOn(Schedulers.io()).subscribe({}, {})
                finish()
            }
            // The offered list is all values of ActionTypeMap, unless the step's input type is
            // Number or Selectable, in which case the open-actions-list entry is left out.
            R.id.action_type_button -> {
                //動作種別選択
                var actionTypes: MutableCollection<Int> =
                    CustomActionContent.ActionTypeMap.values
                val currentContent = mViewModel.selectedContent.value as CustomActionContent?
                if (currentContent != null) {
                    // The input type is a string and is compared with the enum constants'
                    // toString() names.
                    val type = currentContent.inputType
                    if (TextUtils.equals(type,
                            InventoryAttributeType.Number.toString()) ||
                        TextUtils.equals(type,
                            InventoryAttributeType.Selectable.toString())) {
                        // The map is cloned because removing through values() of a TreeMap also
                        // removes the entry from the map itself; on the clone, the shared
                        // ActionTypeMap stays whole.
                        @Suppress("UNCHECKED_CAST")
                        actionTypes =
                            (CustomActionContent.ActionTypeMap.clone() as TreeMap<String, Int>).values
                        actionTypes.remove(R.string.action_open_actions_list)
                    }
                }
                // Each value is a string resource id that is turned into its label; the pick is
                // handled in onItemClick under TAG_ACTION_TYPE_SELECTION, which maps the position
                // back through the map's keys.
                ListDialogFragment.newInstance(
                    getString(R.string.action_type), null,
                    ArrayList(actionTypes).map { entry -> resources.getString(entry) }.toTypedArray()
                ).show(supportFragmentManager, TAG_ACTION_TYPE_SELECTION)
            }
            // onItemClick uses the picked position as an index into targetAttributeOptions, so the
            // display options and that list must line up index for index.
            R.id.target_attribute_button -> {
                //対象属性選択
                ListDialogFragment.newInstance(
                    getString(R.string.item_title),
                    null,
                    CustomActionContent.targetAttributeDisplayOptions(this)
                ).show(supportFragmentManager, TAG_TARGET_ATTRIBUTE_SELECTION)
            }
            // A tap on the field does something only for date or place input; for other input
            // types the keyboard handles it.
            R.id.text_input -> {
                //対象項目が日付の場合は日付を選ぶ (キーボードは出さない)
                if (mViewModel.isDateInput.value == true) {
                    // The field's date is where the picker opens; empty or unreadable text opens
                    // it at today.
                    val calendar = DateUtils.parseCalendar(mBinding.inputView.text.toString(), "yyyy/MM/dd") ?: Calendar.getInstance()
                    // The picked date goes into the field, whose watcher makes it the step's value.
                    ClearableDatePickerDialog(
                        this,
                        { _, year, month, day ->
                            mBinding.inputView.setText(DateUtils.reformat("$year/${month + 1}/$day", "yyyy/MM/dd") ?: "")
                        },
                        { mBinding.inputView.setText("") },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                } else if (mViewModel.isPlaceInput.value == true) {
                    //対象項目が場所の場合は場所を選ぶ: the pick comes back to onItemClick as
                    // TAG_CHOOSE_PLACE. With no places on the device no list opens.
                    Place.getAllValues(this)?.let {
                        // Place input gets no keyboard, so this list is the only way to set the
                        // value.
                        ListDialogFragment.newInstance(getString(R.string.custom_action_input_place), null, it)
                            .show(supportFragmentManager, TAG_CHOOSE_PLACE)
                    }
                }
            }
            // The delete runs on the io scheduler and finish() does not wait for it; the step in
            // the ViewModel, or null, is passed as it stands.
            R.id.select_label -> {
                //カスタムアクション内容の削除
                val dao = AppUtils.getDatabase(this)!!.contentDao()!!
                dao.delete(mViewModel.selectedContent.value as CustomActionContent?)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
                finish()
            }
        }
    }

    /**
     * The defaults for the two button labels are set before the step is loaded, so both the load
     * from the database and the restore from saved state can overwrite them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.new_custom_action)
        supportActionBar.run { this!!.setDisplayHomeAsUpEnabled(true) }

        mBinding = ContentActivityBinding.inflate(layoutInflater)

        mViewModel = ViewModelProvider(this).get(CustomActionEditViewModel::class.java)

        setContentView(mBinding.root)

        // Both the value and the step decide the options menu, so a change to either rebuilds it.
        mViewModel.actionTypeLabel.observe(this) { invalidateOptionsMenu() }
        mViewModel.selectedContent.observe(this) { invalidateOptionsMenu() }
        // While saving is not enabled, the input field cannot be edited.
        mViewModel.isSaveEnabled.observe(this) { enabled -> mBinding.inputView.isEnabled = enabled }
        // The typed or picked value becomes the step's value_to_set, which Next saves.
        mViewModel.actionTypeLabel.observe(this, app.callbacks.FunctionObserver(13, app.callbacks.CustomActionContentBinder(this, 6)))

        //オブザーバ
        mViewModel.isLoading.observe(this) { loading -> mBinding.inputLayout.isEnabled = !loading }

        // Used only for the one-time seeding of the field further down.
        val editableFactory = Editable.Factory.getInstance()

        //整数/テキストなど
        mViewModel.inputTypeFlags.observe(
            this,
            Observer { aFlag ->
                mBinding.inputView.inputType = aFlag
            })

        // A non-null filter becomes a DigitsKeyListener, so only the characters in that string can
        // be typed; a null filter leaves the current key listener in place.
        mViewModel.inputFilter.observe(
            this,
            Observer { filter ->
                //入力最大文字数
                filter?.let { mBinding.inputView.keyListener = android.text.method.DigitsKeyListener.getInstance(it) }
            })

        // A negative value means no line limit: -1 becomes Integer.MAX_VALUE, while 3 stays 3.
        mViewModel.maxLinesValue.observe(
            this, Observer { maxLines ->
                if (maxLines < 0) {
                    mBinding.inputView.maxLines =
                        java.lang.Integer.MAX_VALUE
                } else {
                    mBinding.inputView.maxLines = maxLines
                }
            })

        // The field takes only the first value. After that, the watcher writes the text into
        // actionTypeLabel, and if this observer wrote every change back, the field and the
        // LiveData would keep setting each other.
        mViewModel.actionTypeLabel.observeOnce(this) {
            mBinding.inputView.text = editableFactory.newEditable(it)
        }

        // For date input, a tap on the field goes to onClick and the soft keyboard stays hidden;
        // the else branch turns the keyboard back on.
        mViewModel.isDateInput.observe(this, Observer { isDate ->
            //対象項目が日付の場合
            if (isDate) {
                mBinding.inputView.setOnClickListener(this)
                mBinding.inputView.showSoftInputOnFocus = false
            } else {
                mBinding.inputView.setOnClickListener(null)
                mBinding.inputView.showSoftInputOnFocus = true
            }
        })

        // This only turns the keyboard on; a false value leaves the settings made by the date and
        // place observers.
        mViewModel.isTextInput.observe(this,
            Observer { isTextInput ->
                //対象項目がテキストの場合
                if (isTextInput) {
                    mBinding.inputView.showSoftInputOnFocus = true
                }
            })

        // A tap on the field reaches the text_input branch of onClick.
        mBinding.inputView.setOnSingleClickListener { onClick(it) }
        mBinding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit, whether typed, picked or cleared, becomes the value, and the observers
            // above then rebuild the menu.
            override fun afterTextChanged(s: Editable) {
                mViewModel.actionTypeLabel.value =
                    s.toString()
            }
        })

        // Unlike the date observer, a false value here does not undo the click listener or the
        // keyboard setting.
        mViewModel.isPlaceInput.observe(this,
            Observer { isPlaceInput ->
                //対象項目が場所の場合
                if (isPlaceInput) {
                    mBinding.inputView.setOnClickListener(this)
                    mBinding.inputView.showSoftInputOnFocus = false
                }
            })

        // This label deletes the step in onClick.
        mBinding.selectLabel.setOnSingleClickListener { onClick(it) }
        // The target-attribute button shows selectedContentLabel, and the action-type button shows
        // nameText.
        mViewModel.selectedContentLabel.observe(this) { mBinding.targetAttributeButton.text = it }
        mViewModel.nameText.observe(this) { mBinding.actionTypeButton.text = it }

        mViewModel.selectedContentLabel.value = getString(R.string.action_label_none)
        mViewModel.nameText.value = getString(R.string.name)

        //プロパティ値の初期化
        if (savedInstanceState == null) {
            //Intentからprocess deathより復帰時は無視する
            intent.getStringExtra("ARG_PURPOSE").also { purpose ->
                if (PURPOSE_ADD_NEW_CUSTOM_ACTION_CONTENT == purpose) {
                    // A missing extra gives -1 as the custom action id.
                    val customActionId =
                        intent.getLongExtra(ARG_CUSTOM_ACTION_ID, -1L)
                    // postValue sets the new step later, on the main thread.
                    mViewModel.selectedContent.postValue(
                        CustomActionContent().apply {
                            custom_action_id =
                                customActionId
                        })
                } else {
                    // A missing extra gives -1 as the id that is looked up.
                    val contentId =
                        intent.getLongExtra(ARG_CUSTOM_ACTION_CONTENT_ID, -1L)
                    val viewModel = mViewModel
                    // The query's LiveData is observed for the activity's lifetime, so every
                    // non-null emission applies the stored step again.
                    AppUtils.getDatabase(this)
                        ?.contentDao()
                        ?.observeContentById(
                            contentId
                        )
                        ?.observe(this) { content ->
                            if (content != null) {
                                // The stored step shows its value and what it does, so an
                                // unchanged Save keeps them; the value goes first, as the field
                                // seeds itself once and the content's input type sets it again.
                                content.value_to_set?.let { viewModel.actionTypeLabel.value = it }
                                viewModel.selectedContent
                                    .setValue(content)
                                // Sets the action type from the stored action_type string.
                                viewModel.setActionType(resources, content.action_type)
                                // The attribute label is set only when the stored step has a
                                // target attribute; otherwise it keeps the default set above.
                                content.target_attribute?.let {
                                    viewModel.selectedContentLabel.value =
                                        CustomActionContent.targetAttributeToDisplayText(this, it)
                                }
                            }
                        }
                }
            }
        } else {
            //ViewModelの復帰
            mViewModel.selectedContent.value =
                savedInstanceState.getSerializable(
                    STATE_CUSTOM_ACTION_CONTENT
                ) as CustomActionContent?
            mViewModel.nameText.value =
                savedInstanceState.getString(
                    STATE_ACTION_TYPE_TEXT
                )
            // Only the step and the two labels come back from saved state; these are the same keys
            // that onSaveInstanceState writes.
            mViewModel.selectedContentLabel.value = savedInstanceState.getString(
                STATE_TARGET_ATTRIBUTE_TEXT
            )
        }

//        クリック可能にする
        findViewById<View>(R.id.target_attribute_button).setOnClickHandler(this)

//        クリック可能にする
        findViewById<View>(R.id.action_type_button).setOnClickHandler(this)

    }

    /**
     * Every list dialog of this screen reports here. The parent's tag must be a String, and it
     * chooses the branch; tags that are not listed are ignored.
     */
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        when (parent.tag as String) {
            // The pick is written to the field as well as to the value, because this branch sets
            // the field's text itself.
            TAG_CHOOSE_PLACE -> {
                mViewModel.actionTypeLabel.value =
                    parent.getItemAtPosition(position) as String
                // The field shows the picked place; its watcher writes the same value back.
                mBinding.inputView.setText(mViewModel.actionTypeLabel.value)
            }
            // Only the value is set; the field's text is left as it is.
            TAG_SELECTABLE_OPTION -> {
                mViewModel.actionTypeLabel.value =
                    parent.getItemAtPosition(position) as String
            }
            // The position is turned into an action type by walking the map's sorted keys: for
            // position 2, two keys are skipped and the third key is passed to setActionType.
            TAG_ACTION_TYPE_SELECTION -> {
                var position = position
                val actionTypeKeys =
                    CustomActionContent.ActionTypeMap.navigableKeySet()
                val iterator =
                    actionTypeKeys.iterator()
                while (position > 0) {
                    iterator.next()
                    position--
                }
                val actionType = iterator.next()
                mViewModel.setActionType(
                    resources,
                    actionType
                )
            }
            // The picked attribute may be null; the step takes it, init(this) rebuilds the step
            // for it, and the step is set again so that observers run.
            TAG_TARGET_ATTRIBUTE_SELECTION -> {
                val attribute =
                    CustomActionContent.targetAttributeOptions(this)[position]
                (mViewModel.selectedContent.value as CustomActionContent?)?.let {
                    it.target_attribute = attribute
                    it.init(this)
                    mViewModel.selectedContent.value = it
                }
                // A null attribute leaves the button label unchanged.
                if (attribute != null) {
                    mViewModel.selectedContentLabel.value =
                        CustomActionContent.targetAttributeToDisplayText(
                            this,
                            attribute
                        )
                }
                //数値入力で対象項目が現在日時になっている場合動作種別をリセットする
                val typeContent = mViewModel.selectedContent.value as CustomActionContent?
                if (typeContent != null
                    && !TextUtils.isEmpty(typeContent.action_type)
                    && TextUtils.equals(
                        typeContent.action_type,
                        ActionType.SetCurrentDate.type
                    )
                    && TextUtils.equals(
                        typeContent.inputType,
                        InventoryAttributeType.Number.toString()
                    )
                ) {
                    // A current-date action does not fit number input, so it is replaced with a
                    // change of value.
                    mViewModel.setActionType(
                        resources,
                        ActionType.ChangeValue.type
                    )
                }
            }
        }
    }

    /**
     * The Up arrow closes the screen without saving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The step is cast to Serializable, so it must be Serializable for the state to be saved;
     * onCreate reads these three keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewModel = mViewModel
        val bundle = Bundle()
        bundle.putSerializable(
            STATE_CUSTOM_ACTION_CONTENT,
            viewModel.selectedContent.value as Serializable?
        )
        bundle.putString(STATE_ACTION_TYPE_TEXT, viewModel.nameText.value as String?)
        bundle.putString(STATE_TARGET_ATTRIBUTE_TEXT, viewModel.selectedContentLabel.value as String?)
        outState.putAll(bundle)
    }

     /**
      * Neither dialog callback acts on any tag, including TAG_CANNOT_SAVE.
      */
     override fun onItemOpen(dialog: DialogFragment) {
        when (dialog.tag) {
            TAG_CANNOT_SAVE -> {

            }
        }
    }

     override fun onItemRemove(dialog: DialogFragment) {
        when (dialog.tag) {
            TAG_CANNOT_SAVE -> {

            }
        }
    }


    /**
     * The TAG values are the fragment tags that onItemClick switches on, the STATE keys are used
     * for saved state, and the ARG keys are intent extras; the purpose itself is read under the
     * literal key "ARG_PURPOSE".
     */
    companion object {
        const val TAG_CANNOT_SAVE = "TAG_CANNOT_SAVE"
        const val TAG_CHOOSE_PLACE = "TAG_CHOOSE_PLACE"
        const val TAG_ACTION_TYPE_SELECTION = "action_type_selection"
        const val TAG_TARGET_ATTRIBUTE_SELECTION = "target_attribute_selection"
        const val TAG_SELECTABLE_OPTION = "TAG_SELECTABLE_OPTION"
        const val STATE_CUSTOM_ACTION_CONTENT = "STATE_CUSTOM_ACTION_CONTENT"
        const val STATE_ACTION_TYPE_TEXT = "STATE_ACTION_TYPE_TEXT"
        const val STATE_TARGET_ATTRIBUTE_TEXT = "STATE_TARGET_ATTRIBUTE_TEXT"

        const val ARG_CUSTOM_ACTION_CONTENT_ID = "ARG_CUSTOM_ACTION_CONTENT_ID"
        const val ARG_CUSTOM_ACTION_ID = "ARG_CUSTOM_ACTION_ID"

        const val PURPOSE_ADD_NEW_CUSTOM_ACTION_CONTENT =
            "PURPOSE_ADD_NEW_CUSTOM_ACTION_CONTENT"
    }
}
