/*
 * Shows a preview card for a bitmap passed in directly, for a PDF attachment whose pages are
 * rendered through the view model, or for an image attachment loaded by URL with Coil. Hilt setup
 * wraps the context and the layout inflater, and builds the component lazily on the first attach.
 * The view model, bitmap and attachment are each resolved lazily on first access. onViewCreated
 * binds the layout, picks one display path and observes the view model's itemsView. showPages
 * fills the RecyclerView with one ImageView per page bitmap.
 */
package app.inventory.show

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.ViewActionClickListener
import app.callbacks.FunctionObserver
import app.databinding.ImageCardBinding
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import analytics.AnalyticsHub
import preferences.AppPreferences
import app.sync.FragmentRefresh
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import kotlinx.coroutines.launch

class AttachmentPreviewFragment : Fragment(R.layout.image_card), GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper; getContext returns this wrapper instead of the host
     * context.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after super.getContext() has become null.
     */
    private var contextWrapperInjected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Shared by both onAttach overloads, so generatedComponent is requested only on the first
     * attach.
     */
    private var injectedFlag = false

    private lateinit var binding: ImageCardBinding
    private val viewModel: ShowFragmentViewModel by lazy { ShowFragmentLazyProvider(this, 2)().let { it as ShowFragmentViewModel } }
    private val bitmap: Bitmap? by lazy { ShowFragmentLazyProvider(this, 1)() as Bitmap? }
    private val attachment: InventoryAttachment? by lazy { ShowFragmentLazyProvider(this, 0)() as InventoryAttachment? }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call creates a wrapper; later calls keep the existing one, even after
            // reattachment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // For example, once the fragment is detached (super context null) and the flag is false,
        // null is returned; otherwise the wrapper is returned.
        return if (super.getContext() == null && !contextWrapperInjected) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    override fun componentManager(): FragmentComponentManager {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * View models are created through Hilt's fragment factory, which wraps the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to the same activity; a retained
        // fragment reattached to a new activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        if (!injectedFlag) {
            injectedFlag = true
            generatedComponent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injectedFlag) {
            injectedFlag = true
            generatedComponent()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a component-aware wrapper, so inflated views see the Hilt
        // context rather than the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind<ImageCardBinding>(view)!!
        val actionClick = ViewActionClickListener(this, 5)
        binding.cardView.setOnClickListener(actionClick)

        // A bitmap handed in directly wins; otherwise the attachment is rendered (PDF) or loaded by URL.
        val bmp = bitmap
        if (bmp != null) {
            // A supplied bitmap is shown as is, and the attachment is then ignored.
            binding.imageView.setImageBitmap(bmp)
        } else {
            val current = attachment
            if (current != null) {
                if (current.isPdf()) {
                    val viewModel = viewModel
                    // Rendering runs in viewModelScope, so it is tied to the view model's lifetime
                    // rather than the view's.
                    viewModel.viewModelScope.launch {
                        PdfImagesLoader(current, viewModel).run()
                    }
                } else {
                    val imageView = binding.imageView
                    val urlString = current.url
                    val loader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                    request.data(urlString)
                    // The image view is the request's target, so Coil sets the loaded image into
                    // it when the request completes.
                    request.target(imageView)
                    loader.enqueue(request.build())
                }
            } else {
                // With neither a bitmap nor an attachment, only a log entry is written and the
                // image stays empty.
                AnalyticsHub.logger.logInfo()
            }
        }

        val itemsView = viewModel.itemsView
        val viewLifecycleOwner = viewLifecycleOwner
        val refresh = FragmentRefresh(this, 6)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a stale binding.
        itemsView.observe(viewLifecycleOwner, FunctionObserver(7, refresh))
    }

    fun showPages(pages: List<Bitmap>) {
        // binding must already be set, so this may only be called after onViewCreated;
        // requireContext throws if the fragment is detached.
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = PageAdapter(pages)
    }

    /**
     * Holds the page list as given; each row is a plain ImageView built in code, with no layout
     * file.
     */
    private class PageAdapter(val pages: List<Bitmap>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Full width, wrap-content height and adjustViewBounds keep each page's aspect ratio.
            imageView.adjustViewBounds = true
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageBitmap(pages[position])
        }

        override fun getItemCount(): Int = pages.size
    }
}
