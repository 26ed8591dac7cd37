package com.norvirix.twics.inventorymanager.ui.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.z
import com.norvirix.twics.inventorymanager.model.TemplateData
import converters.SummariesConverter
import app.ui.BaseViewModel

class TemplateListViewModel(
    val repository: SummariesConverter
) : BaseViewModel(), z {
    /**
     * Holds null until the activity assigns a list; observers skip null.
     */
    val templates: MutableLiveData<List<TemplateData>> = MutableLiveData()

    val events: MutableLiveData<Any> = MutableLiveData()

    /**
     * Starts true, so the content frame is shown before anything has loaded.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
}
