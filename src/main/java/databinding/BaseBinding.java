package databinding;

/**
 * Base of the hand-written bindings that stand where data binding would generate them: each finds
 * its layout's views by id and wires the view model it is handed.
 */
public abstract class BaseBinding {

    public void setVariable(int variableId, Object variable) {
    }
}
