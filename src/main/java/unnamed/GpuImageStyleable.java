/*
 * Holds the styleable attribute array for GPUImageView and the index of each of its two attributes
 * within that array.
 */
package unnamed;

public final class GpuImageStyleable {
    public static final int GPUImageView_gpuimage_show_loading = 0;
    public static final int GPUImageView_gpuimage_surface_type = 1;
    public static final int[] GPUImageView = {2130969194, 2130969195};
}
