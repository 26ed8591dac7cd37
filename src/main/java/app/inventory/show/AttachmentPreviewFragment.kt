package app.inventory.show

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.BindingAdapters
import app.binding.ViewActionClickListener
import app.callbacks.FunctionObserver
import app.databinding.ImageCardBinding
import app.device.DeviceUtil
import app.di.ComponentContextWrapper
import app.di.ComponentManager
import app.di.SettingsActionListener
import app.imageloading.Images
import app.imageloading.request.RequestBuilder
import app.logging.AnalyticsHub
import app.prefs.AppPreferences
import app.sync.FragmentRefresh
import inventorymanager.ui.util.ActivityUtils
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.launch

class AttachmentPreviewFragment : Fragment(R.layout.image_card), SettingsActionListener {
    private var contextWrapper: ComponentContextWrapper? = null
    /**
     * Only read when the base context is null, to decide whether getContext may still return the
     * wrapper.
     */
    private var contextWrapperInjected = false
    /**
     * Volatile so the unlocked null check in generatedComponent sees a component built on another
     * thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()
    private var injectedFlag = false

    private lateinit var binding: ImageCardBinding
    /**
     * Each lazy value is resolved once, on first access, by index 2, 1 or 0; later changes to the
     * source are not seen.
     */
    private val viewModel: ShowFragmentViewModel by lazy { ShowFragmentLazyProvider(this, 2)().let { it as ShowFragmentViewModel } }
    private val bitmap: Bitmap? by lazy { ShowFragmentLazyProvider(this, 1)() as Bitmap? }
    private val attachment: InventoryAttachment? by lazy { ShowFragmentLazyProvider(this, 0)() as InventoryAttachment? }

    fun initContextWrapper() {
        // Built once; repeated attaches reuse the first wrapper, which onAttach(Activity) checks.
        if (contextWrapper == null) {
            contextWrapper = ComponentContextWrapper(super.getContext(), this)
            contextWrapperInjected = AppPreferences.isContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // With no base context null is returned, unless the preference flag set in
        // initContextWrapper is set.
        return if (super.getContext() == null && !contextWrapperInjected) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the lock is taken only while the component is missing, and the
        // second check stops two threads each building one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ActivityUtils.createRepositoryFromFragment(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper from an earlier attach must belong to this same activity; otherwise the check
        // fails.
        DeviceUtil.checkState(wrapper == null || ComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        // injectedFlag makes injection run once even when both onAttach overloads are called.
        if (!injectedFlag) {
            injectedFlag = true
            generatedComponent() as ScreenHolder
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injectedFlag) {
            injectedFlag = true
            generatedComponent() as ScreenHolder
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the component wrapper as their context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ImageCardBinding.bind(view)
        val actionClick = ViewActionClickListener(this, 5)
        BindingAdapters.setOnClick(binding.close, actionClick)

        // A bitmap handed in directly wins; otherwise the attachment is rendered (PDF) or loaded by URL.
        val bmp = bitmap
        // The bitmap takes priority; if it is set the attachment is never read.
        if (bmp != null) {
            binding.image.setImageBitmap(bmp)
        } else {
            val current = attachment
            if (current != null) {
                if (current.isPdf()) {
                    val viewModel = viewModel
                    // Launched in the view model scope, so rendering outlives a view rebuild;
                    // results arrive through itemsView, observed below.
                    viewModel.viewModelScope.launch {
                        PdfImagesLoader(current, viewModel).run()
                    }
                } else {
                    val imageView = binding.image
                    val urlString = current.getUrl()
                    val loader = Images.loaderFor(imageView.context)
                    val request = RequestBuilder(imageView.context)
                    request.data = urlString
                    request.into(imageView)
                    loader.submit(request.build())
                }
            } else {
                // Neither a bitmap nor an attachment was supplied, so the image stays empty.
                AnalyticsHub.logger.logInfo()
            }
        }

        val itemsView = viewModel.itemsView
        val viewLifecycleOwner = viewLifecycleOwner
        val refresh = FragmentRefresh(this, 6)
        // Tied to the view lifecycle so updates stop when the view is destroyed.
        itemsView.observe(viewLifecycleOwner, FunctionObserver(7, refresh))
    }
}
