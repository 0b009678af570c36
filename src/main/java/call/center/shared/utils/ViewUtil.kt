/*
 * Sets the gravity of a TextInputLayout's collapsed hint by reaching through reflection into its
 * private mCollapsingTextHelper field and calling that helper's setCollapsedTextGravity.
 */
package call.center.shared.utils

import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.InvocationTargetException

fun TextInputLayout.setCollapsedHintGravity(gravity : Int) {
    // If the field or method is absent, or access or the call fails, the caught exception is
    // swallowed and the hint keeps its current gravity.
    try {
        val collapsingTextHelperField = TextInputLayout::class.java
                .getDeclaredField("mCollapsingTextHelper")
        collapsingTextHelperField.isAccessible = true
        val collapsingTextHelper = collapsingTextHelperField[this]
        val expandedTextGravityMethod = collapsingTextHelper.javaClass
                .getDeclaredMethod("setCollapsedTextGravity", Int::class.javaPrimitiveType)
        expandedTextGravityMethod.isAccessible = true
        expandedTextGravityMethod.invoke(collapsingTextHelper, gravity)
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalAccessException) {
    } catch (e: NoSuchMethodException) {
    } catch (e: InvocationTargetException) {
    }
}
