package app.login;

/**
 * Hilt's member injector of SamlLoginActivity (its XActivity_GeneratedInjector): the activity component
 * implements it, and app.di.ComponentInjector casts that component to it before filling the
 * activity's fields. R8 inlined the injection itself, so it declares no members.
 */
public interface SamlLoginComponent {
}
