// Stand-in for CameraX's feature-group resolution results: Resolved(features), Unresolved, MissingUseCase(useCase, feature).
package resolution

import selection.SelectableFeature
import usecase.FeatureSet

sealed class ResolveResult

class Resolved(@JvmField val features: FeatureSet) : ResolveResult()

object Unresolved : ResolveResult()

class MissingUseCase(@JvmField val useCase: String, @JvmField val feature: SelectableFeature) : ResolveResult()
