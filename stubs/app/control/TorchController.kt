// Stand-in for camera-pipe-integration's TorchControl: the torch it drives.
package app.control

import app.torch.TorchState

class TorchController(@JvmField val torch: TorchState = TorchState())
