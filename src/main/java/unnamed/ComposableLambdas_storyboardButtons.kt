@file:JvmName("ComposableLambdas")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// ComposableLambdas (storyboard button part, app code): the labels of the panel preview's three
// buttons (StoryboardPreviewContent, one set for landscape and one for portrait), shared composable
// lambdas of this merged class. Written because the tree has no file for them; Java reads them
// through their getters. The buttons run ComicPageComposables.PageItem's onCutClicked, onMarkSolo
// and onRepairLayoutClicked in that order: 切分, 单框 (the tree's word for a page with one panel,
// 本页无分镜（整页或单框）) and 修复 (guess: no label text for them stands in the tree).

@get:JvmName("getLandscapeFirstLabel")
val composableLambdasLandscapeFirstLabel: ComposableLambda = labelContent(-1563019101, "切分")

@get:JvmName("getLandscapeSecondLabel")
val composableLambdasLandscapeSecondLabel: ComposableLambda = labelContent(-1563019102, "单框")

@get:JvmName("getLandscapeThirdLabel")
val composableLambdasLandscapeThirdLabel: ComposableLambda = labelContent(-1563019103, "修复")

@get:JvmName("getPortraitFirstLabel")
val composableLambdasPortraitFirstLabel: ComposableLambda = labelContent(-1563019111, "切分")

@get:JvmName("getPortraitSecondLabel")
val composableLambdasPortraitSecondLabel: ComposableLambda = labelContent(-1563019112, "单框")

@get:JvmName("getPortraitThirdLabel")
val composableLambdasPortraitThirdLabel: ComposableLambda = labelContent(-1563019113, "修复")
