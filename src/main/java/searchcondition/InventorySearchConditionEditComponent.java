package searchcondition;

/**
 * Hilt's member injector of InventorySearchConditionEditActivity (its XActivity_GeneratedInjector): the activity component
 * implements it, and app.ui.injection.ActivityInjector casts that component to it before filling the
 * activity's fields. R8 inlined the injection itself, so it declares no members.
 */
public interface InventorySearchConditionEditComponent {
}
