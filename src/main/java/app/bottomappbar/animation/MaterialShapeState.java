/*
 * A ShapeTreatment carrying five public float fields that all start at 0; its protected
 * constructor passes 0 to the superclass.
 */
package app.bottomappbar.animation;

import shape.ShapeTreatment;

public class MaterialShapeState extends ShapeTreatment implements Cloneable {
    public float startEdge;
    public float topEdge;
    public float endEdge;
    public float bottomEdge;
    public float cornerRadius;

    protected MaterialShapeState() {
        super(0);
    }
}
