/*
 * Lists the stored places as single-column checkable rows and returns the checked one to the
 * caller. inflateBinding obtains a PlaceSettingViewModel and inflates the layout into the base
 * activity's content container; onCreate casts that model, so inflateBinding must run first.
 * onCreate binds placesState to the adapter and wires the toolbar and list. It then fills
 * viewModel.items from Place storage once, checking the rows whose value equals the "EXTRA_PLACE"
 * extra. Back or the toolbar's navigation button calls putSelectedPlaceResult, which sets
 * RESULT_OK with the first checked row's title. onResult parses a "REQUEST_ADD_PLACE" JSON result
 * into a Place and creates it.
 */
package com.norvirix.twics.inventorymanager.ui.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseStocktakeActivity
import app.imageloader.StringPairCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Place
import app.databinding.ToolbarListBinding
import app.device.FieldItem
import app.device.RecyclerTouchListener
import livedata.observeNotNull
import app.place.PlaceSettingViewModel
import app.settings.SettingDialogCallback
import app.settings.SettingListAdapter
import app.extensions.setOnMenuItemClick
class PlaceSettingActivity : BaseStocktakeActivity(), StringPairCallback {

    lateinit var binding: ToolbarListBinding
    lateinit var adapter: SettingListAdapter
    val resultCallback = SettingDialogCallback(this, 2)
    override fun inflateBinding() {
        super.inflateBinding()

        val factory = defaultViewModelProviderFactory
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[PlaceSettingViewModel::class.java]

        // The adapter is built from the view model, so it must follow the assignment above.
        adapter = SettingListAdapter(viewModel as PlaceSettingViewModel)
        // Attaches to baseBinding's content container, which exists only after
        // super.inflateBinding has run.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_place_setting,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    companion object {
        const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }

    fun putSelectedPlaceResult() {
        val intent = Intent(this, PlaceSettingActivity::class.java)
        // The !! throws if placesState was never set, and with no checked row the extra holds
        // null. For rows A (unchecked) and B (checked), the result is B's title.
        val selectedListValue =
            (viewModel as PlaceSettingViewModel).placesState.value!!.firstOrNull { it.checked }

        intent.putExtra(
            "com.norvirix.twics.inventorymanager.ui.inventories.settings.place.placeSettingActivity",
            selectedListValue?.title
        )

        this.setResult(Activity.RESULT_OK, intent)
    }

    override fun onResult(key: String?, jsonString: String?) {
        if (key == "REQUEST_ADD_PLACE") {
            val place = try {
                Place.parseFromJson(jsonString)
            } catch (e: JsonSyntaxException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            place?.create(this)
        }
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // gets no selection.
        putSelectedPlaceResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel was set in inflateBinding, which has to run before this point or the cast
        // fails.
        val viewModel = viewModel as PlaceSettingViewModel

        // ViewModelからのデータ変更監視
        viewModel.placesState.observeNotNull(this) {
            adapter.submitList(it)
        }
        viewModel.errorState.observe(this, Observer<Any?> { })
        viewModel.isLoading.observe(this, Observer { })


        // View セットアップ
        binding.apply {
            // Lets LiveData bound in the layout update along with this activity's lifecycle.
            lifecycleOwner = this@PlaceSettingActivity
            toolbar.apply {
                setNavigationOnClickListener {
                    onBackPressed()
                }
                // Each menu click builds a new PlaceSettingCallback and passes it the clicked
                // item.
                setOnMenuItemClick { app.place.PlaceSettingCallback(this@PlaceSettingActivity, 2).invoke(it) }
            }
            this.viewModel = this@PlaceSettingActivity.viewModel as PlaceSettingViewModel

            recyclerView.apply {
                adapter = this@PlaceSettingActivity.adapter
                // A span count of one makes the grid a single column.
                layoutManager = GridLayoutManager(root.context, 1)
                addItemDecoration(
                    DividerItemDecoration(root.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(ContextCompat.getDrawable(root.context, R.drawable.divider)!!)
                    }
                )
                addOnItemTouchListener(
                    RecyclerTouchListener(
                        applicationContext,
                        this@PlaceSettingActivity.adapter.callback
                    )
                )
            }
        }

        // データのセット
        if (viewModel.items.isNotEmpty()) return
        // This point is reached only while items is empty: a recreated activity keeps its view
        // model's items and returns above, so rows are not added twice.
        val placeName = intent.getStringExtra("EXTRA_PLACE")
        if (placeName != null) {
            // 取得した場所一覧を、指定された場所を選択済みにして反映する
            val checkPlace: (List<Place>) -> Unit = { places ->
                for (place in places) {
                    val value = place.value
                    // Only an exact match is checked. With placeName "Shelf", a place "shelf"
                    // stays unchecked, while every place equal to "Shelf" is checked.
                    viewModel.items.add(FieldItem("Place", value, value == placeName))
                }
                viewModel.placesState.value = viewModel.items.toMutableList()
            }
            // A null from getAllValues counts as no places, so an empty list is published.
            val allValues = Place.getAllValues(this) ?: emptyArray<String>()
            val list = ArrayList<Place>()
            for (value in allValues) {
                // Names with no stored Place are skipped.
                val byName = Place.getByName(this, value)
                if (byName != null) {
                    list.add(byName)
                }
            }
            checkPlace(list)
        } else {
            val allValues = Place.getAllValues(this) ?: emptyArray<String>()
            val list = ArrayList<Place>()
            for (value in allValues) {
                val byName = Place.getByName(this, value)
                if (byName != null) {
                    list.add(byName)
                }
            }
            for (place in list) {
                viewModel.items.add(FieldItem("Place", place.value, false))
            }
            // Publishes a copy, so later changes to items do not change the list the adapter
            // holds.
            viewModel.placesState.value = viewModel.items.toMutableList()
        }
    }
}
