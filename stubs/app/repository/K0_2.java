// Stand-in for camera-pipe-integration's request Type under its shortened name.
package app.repository;

public enum K0_2 {
    DEFAULT, FLASH, FOCUS, TORCH, ZOOM
}
