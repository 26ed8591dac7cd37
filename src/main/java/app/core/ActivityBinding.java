package app.core;

/**
 * View binding holder shared by several layouts: the root and four child views in the order of
 * the layout, with kind naming the layout. Each slot is also readable under the names of the views
 * it holds in the layouts that use it.
 */
public final class ActivityBinding {
    public final int kind;
    public final Object root;
    public final Object coordinator;
    public final Object icon;
    public final Object approvalWarningMessageLayout;
    public final Object contentContainer;
    public final Object container;
    public final Object label;
    public final Object contentsList;
    public final Object progressBar;
    public final Object progress;
    public final Object button;
    public final Object approvalLayout;
    public final Object overlay;
    public final Object input;
    public final Object topAppBar;
    /** The root slot in the packing slip details layout: its approval button (kind 7). */
    public final Object approvalButton;
    /** The second slot in the base activity layout: the coordinator at the bottom of the screen. */
    public final Object bottomLayout;
    /** The third slot in the base activity layout: the content frame (contentContainer). */
    public final Object content;
    /** The same content frame under the name the unloading check scan screen uses. */
    public final Object view;

    /** The list of a details screen (ReceivingDetailsActivity's binding.X). */
    public Object X;

    /** The toolbar of a details screen (ReceivingDetailsActivity's binding.Z). */
    public Object Z;

    /**
     * A details screen's binding in the order R8 left it (kind first): the list, the progress bar
     * and the toolbar (ReceivingDetailsActivity, kind 5).
     */
    public ActivityBinding(int kind, Object contentsList, Object progressBar, Object topAppBar) {
        this(null, null, contentsList, progressBar, topAppBar, kind);
    }

    public ActivityBinding(Object root, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.X = third;
        this.Z = fifth;
        this.kind = kind;
        this.root = root;
        this.coordinator = second;
        this.icon = second;
        this.approvalWarningMessageLayout = second;
        this.contentContainer = third;
        this.container = third;
        this.label = third;
        this.contentsList = third;
        this.progressBar = fourth;
        this.progress = fourth;
        this.button = fourth;
        this.approvalLayout = fourth;
        this.overlay = fifth;
        this.input = fifth;
        this.topAppBar = fifth;
        this.approvalButton = root;
        this.bottomLayout = second;
        this.content = third;
        this.view = third;
    }
}
