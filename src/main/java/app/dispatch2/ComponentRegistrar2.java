package app.dispatch2;

/**
 * Factory of one registered component: builds the instance from the dependencies the container
 * supplies (app/callback/LoadReceivingDetailsCoroutine builds the Crashlytics component through it).
 */
public interface ComponentRegistrar2 {
    Object register(RegistrationHandler registrationHandler);
}
