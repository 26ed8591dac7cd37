package app.core;

/**
 * View binding holder shared by several layouts: the root and four child views in the order of
 * the layout, with kind naming the layout. Each slot is also readable under the names of the views
 * it holds in the layouts that use it.
 */
public final class ActivityBinding {
    /**
     * The Firebase Messaging SharedPreferencesQueue role R8 merged into this class (its syncState is
     * app/ui/dispatch/DispatchRunnable kind 13): the queued lines, the preferences and key they are
     * saved under and the separator between them. No constructor of the app builds that role.
     */
    public Object lines;
    public Object prefs;
    public Object key;
    public Object separator;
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

    /** The fifth slot under the name the option-list form reads its text field by (OptionListFragment, kind 5). */
    public final Object inputField;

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
        this.inputField = fifth;
    }

    // The number row of the search-condition editor (layout
    // inventory_search_condition_edit_number_item, kind 10): the root, the operator selector and its
    // label, then the text field's layout and the field itself.

    /** The row's root (a LinearLayoutCompat). */
    public Object rootLayout;
    /** The operator selector the row's click opens (a LinearLayoutCompat). */
    public Object operatorSelector;
    /** The selected operator's label (an AppCompatTextView). */
    public Object operatorLabel;
    /** The text field's TextInputLayout. */
    public Object inputLayout;
    /** The text field (a MultiLineTextInputEditText). */
    public Object inputEditText;

    /**
     * Inflates the search-condition number row into parent without attaching it (the list attaches
     * rows itself); a missing view fails with the name of its id, as generated bindings do.
     */
    public static ActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        android.view.View root = inflater.inflate(com.norvirix.twics.inventorymanager.R.layout.inventory_search_condition_edit_number_item, parent, false);
        int[] ids = {com.norvirix.twics.inventorymanager.R.id.operator_selector, com.norvirix.twics.inventorymanager.R.id.operator_label,
                com.norvirix.twics.inventorymanager.R.id.input_layout, com.norvirix.twics.inventorymanager.R.id.input_edit_text};
        android.view.View[] views = new android.view.View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        ActivityBinding binding = new ActivityBinding(root, views[0], views[1], views[2], views[3], 10);
        binding.rootLayout = root;
        binding.operatorSelector = views[0];
        binding.operatorLabel = views[1];
        binding.inputLayout = views[2];
        binding.inputEditText = views[3];
        return binding;
    }
}
