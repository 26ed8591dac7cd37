package app.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * `provider[Model::class]`: the view model of a Kotlin class, as ViewModelProvider.get(Class)
 * gives it for the Java class (the lifecycle version on the class path has no KClass overload).
 */
operator fun <T : ViewModel> ViewModelProvider.get(modelClass: KClass<T>): T = get(modelClass.java)
