// Stand-in for Minecraft's MoveControl.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
    public double wantedX;
    public double wantedY;
    public double wantedZ;
    public double speed;
    public boolean hasWanted;

    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.speed = speed;
        hasWanted = true;
    }
}
