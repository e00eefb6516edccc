package net.draverix.minecraft;

import net.minecraft.class_630;

//Storing translation and rotation data of part
public class PartPose {
	public float x;
	public float y;
	public float z;
	public float xRot;
	public float yRot;
	public float zRot;
	
	/**
	 * Snapshots the given part at construction, so the six fields start equal to its current
	 * values.
	 */
	public PartPose(class_630 modelPart) {
		this.loadFrom(modelPart);
	}
	
	/**
	 * Reads the same six part fields that writeTo assigns, so calling loadFrom and later writeTo
	 * restores the saved values.
	 */
	public void loadFrom(class_630 modelPart) {
		this.xRot = modelPart.field_3654;
		this.yRot = modelPart.field_3675;
		this.zRot = modelPart.field_3674;
		this.x = modelPart.field_3657;
		this.y = modelPart.field_3656;
		this.z = modelPart.field_3655;
	}
	
	/**
	 * Overwrites the part's current values with the stored ones.
	 */
	public void writeTo(class_630 modelPart) {
		modelPart.field_3654 = this.xRot;
		modelPart.field_3675 = this.yRot;
		modelPart.field_3674 = this.zRot;
		modelPart.field_3657 = this.x;
		modelPart.field_3656 = this.y;
		modelPart.field_3655 = this.z;
	}
}
