/*
 * Creates ViewModels by reflection, calling the first public constructor that takes a Context
 * followed by parameters accepting the given arguments in order.
 */
package com.alrorio.iguard.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GenericViewModelFactory(
    private val context: Context,
    private vararg val arguments: Any
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // Pick the first constructor taking a Context followed by types matching the arguments
            val constructor = modelClass.constructors.firstOrNull { ctor ->
                val paramTypes = ctor.parameterTypes
                // With two arguments only a three-parameter constructor qualifies, and each
                // argument's runtime class must fit its parameter type.
                paramTypes.size == arguments.size + 1 &&
                        Context::class.java.isAssignableFrom(paramTypes[0]) &&
                        paramTypes.drop(1).zip(arguments).all { (type, value) ->
                            type.isAssignableFrom(value.javaClass)
                        }
            } ?: throw IllegalArgumentException("No matching constructor found for ${modelClass.name}")

            return constructor.newInstance(context, *arguments) as T
        } catch (e: Exception) {
            // The no-match error is wrapped here too, so callers always see a RuntimeException.
            throw RuntimeException("Failed to create ViewModel", e)
        }
    }
}
