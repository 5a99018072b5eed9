package accountlist

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.connect.ArmState
import net.rendadex.mobile.R

/**
 * The account list screen: the list below a progress bar while loading. A requested
 * scrollToItemId is scrolled to once, then reported done.
 */
@Composable
fun AccountListScreen(
    state: AccountListUiState,
    onListItemClicked: (ListItem) -> Unit,
    onLocationSwiped: (Account) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    listState: LazyListState,
    onScrollToItemCompleted: () -> Unit,
) {
    val scrollToItemId = state.scrollToItemId
    // Keyed on the id, so the effect runs again only for a new id. The request is reported done
    // whether or not a row with that id exists.
    LaunchedEffect(scrollToItemId) {
        if (scrollToItemId != null) {
            val index = state.listItems.indexOfFirst { (it as ListItem).id == scrollToItemId }
            // The search bar and the divider come before the rows.
            if (index >= 0) ContinuationHelper.runSecond(listState, index + 2)
            onScrollToItemCompleted()
        }
    }
    Column(Modifier.fillMaxSize()) {
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        AccountList(listState, state, onListItemClicked, onLocationSwiped, onSearchQueryChanged)
    }
}

/**
 * The rows: search bar, divider, "no results" when the list is empty, then one row per item keyed
 * by its id (and swipe reset key for locations).
 */
@Composable
fun AccountList(
    listState: LazyListState,
    state: AccountListUiState,
    onListItemClicked: (ListItem) -> Unit,
    onLocationSwiped: (Account) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
) {
    // A query of only whitespace counts as no filter.
    val isFilterActive = state.searchQuery.isNotBlank()
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        item { SearchBar(state.searchQuery, onSearchQueryChanged) }
        item { ListDivider(0) }
        // The empty message sits below the search bar, so the query can still be edited.
        if (state.listItems.isEmpty()) {
            item {
                Box(Modifier.fillParentMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.account_list_search_no_results), color = MaterialTheme.colorScheme.onSurface)
                }
            }
        }
        // Keys must be unique across rows. Adding swipeResetKey gives an account row a new key
        // when it changes, for example id "a7" with reset key 2 gives "a7_2". The swipe state
        // remembered under the old key is then dropped, and the row comes back undismissed.
        items(state.listItems as List<ListItem>, key = { if (it is Account) it.id + "_" + it.swipeResetKey else it.id }) { item ->
            val modifier = Modifier.animateItem(
                fadeInSpec = spring(),
                placementSpec = spring(visibilityThreshold = IntOffset(1, 1)),
                fadeOutSpec = tween(100),
            )
            // Only the two row types are drawn; any other ListItem throws.
            when (item) {
                is Account -> AccountRow(item, onLocationSwiped, onListItemClicked, modifier, isFilterActive)
                is ExpandableAccount -> ExpandableAccountRow(onListItemClicked, modifier, item, isFilterActive)
                else -> throw NoWhenBranchMatchedException()
            }
            // The divider below each row is indented to that row's depth.
            ListDivider(item.depth)
        }
    }
}

/** A divider indented to the row's depth. */
@Composable
fun ListDivider(depth: Int) {
    // For example, depth 2 gives 32 dp of start padding.
    HorizontalDivider(Modifier.padding(start = (depth * 16).dp))
}

/** The search field: "Search" while empty, a clear button while there is text. */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.onSurface
    val style = TextStyle(color = color, fontSize = 18.sp, lineHeight = 20.sp)
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        singleLine = true,
        textStyle = style,
        cursorBrush = SolidColor(color),
        decorationBox = { innerTextField ->
            Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(8.dp))
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The placeholder shares the field's box, so it starts where the typed text
                    // does.
                    if (query.isBlank()) Text("Search", color = color.copy(alpha = 0.5f), style = style)
                    innerTextField()
                }
                if (query.isNotBlank()) {
                    // Clearing sends an empty query through the same callback as typing.
                    IconButton(onClick = { onQueryChange("") }, modifier = Modifier.size(28.dp)) {
                        // The plus icon turned by 45 degrees reads as a cross.
                        Icon(ExpandIcon, contentDescription = null, modifier = Modifier.rotate(45f))
                    }
                }
            }
        },
    )
}

/** A location or end-user row; a start-to-end swipe asks to arm or disarm it. */
@Composable
fun AccountRow(account: Account, onSwipe: (Account) -> Unit, onClick: (ListItem) -> Unit, modifier: Modifier, isFilterActive: Boolean) {
    val swipeState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        // Only a start-to-end swipe confirms the dismissal; this is asked many times during one
        // drag and settle, so the row callback runs once the row is dismissed (onDismiss).
        value == SwipeToDismissBoxValue.StartToEnd
    })
    // Only rows with an arm state other than NONE can be swiped, and only from start to end.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = { SwipeBackground(swipeState, account.armState) },
        modifier = modifier,
        enableDismissFromStartToEnd = account.armState != ArmState.NONE,
        enableDismissFromEndToStart = false,
        onDismiss = { onSwipe(account) },
    ) {
        LocationItem(Modifier, account, { onClick(account) }, isFilterActive)
    }
}

/** Behind a swiped row: the colour and icon of the state the swipe switches to. */
@Composable
fun SwipeBackground(state: SwipeToDismissBoxState, armState: ArmState) {
    // The background previews the opposite state: ARMED shows DISARMED, and any other state shows
    // ARMED.
    val target = if (armState == ArmState.ARMED) ArmState.DISARMED else ArmState.ARMED
    // Colour shows only while the drag goes start to end; otherwise the background is transparent.
    val color = if (state.dismissDirection == SwipeToDismissBoxValue.StartToEnd) colorResource(target.colorRes) else Color.Transparent
    Row(Modifier.fillMaxSize().background(color).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        target.iconRes?.let { Icon(painterResource(it), contentDescription = null, tint = Color.White) }
        Spacer(Modifier.width(8.dp))
        // A state without a label shows no text.
        Text(target.label ?: "", color = Color.White)
    }
}

/** A location's (or end user's) name, indented by its depth, with its arm state. */
@Composable
fun LocationItem(modifier: Modifier = Modifier, account: Account, onClick: () -> Unit, isFilterActive: Boolean) {
    Row(
        modifier.fillMaxWidth().indented(account).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(account.name, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A state without an icon leaves the end of the row empty. The icon is described by the
        // enum constant's name.
        account.armState.iconRes?.let {
            Icon(painterResource(it), contentDescription = account.armState.name, tint = colorResource(account.armState.colorRes), modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * A tenant row. It is clickable only when it has children; its icon and description follow the
 * expansion state (through the matching children while filtering, where PARTIAL tilts the icon).
 */
@Composable
fun ExpandableAccountRow(onToggle: (ListItem) -> Unit, modifier: Modifier, account: ExpandableAccount, filtered: Boolean) {
    // A row with no expansion state counts as collapsed.
    val expansionState = account.expansionState ?: ExpansionState.COLLAPSED
    // A non-expandable row uses the unspecified color and an italic style.
    val textColor = if (account.isExpandable) MaterialTheme.colorScheme.onSurface else Color.Unspecified
    val textStyle = if (!account.isExpandable) TextStyle(fontStyle = FontStyle.Italic) else TextStyle.Default
    // Only EXPANDED shows the minus. PARTIAL keeps the plus, which is tilted below while
    // filtering.
    val icon = if (expansionState == ExpansionState.EXPANDED) CollapseIcon else ExpandIcon
    // Clicks are disabled on rows without children, so onToggle never receives them.
    Row(
        modifier.fillMaxWidth().indented(account).clickable(enabled = account.isExpandable) { onToggle(account) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            account.name, Modifier.weight(1f), color = textColor, maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge.merge(textStyle),
        )
        Spacer(Modifier.width(8.dp))
        if (account.isExpandable) {
            // While filtering there are three steps (matching children, all children, hidden);
            // otherwise there are two.
            val description = if (filtered) {
                when (expansionState) {
                    ExpansionState.COLLAPSED -> stringResource(R.string.account_list_item_show_matching_children)
                    ExpansionState.PARTIAL -> stringResource(R.string.account_list_item_show_all_children)
                    ExpansionState.EXPANDED -> stringResource(R.string.account_list_item_hide_children)
                }
            } else {
                stringResource(if (expansionState == ExpansionState.EXPANDED) R.string.account_list_item_collapse else R.string.account_list_item_expand)
            }
            Icon(
                icon, description, Modifier.rotate(if (filtered && expansionState == ExpansionState.PARTIAL) 45f else 0f),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** Each depth level adds 16 dp start padding before the background; 16 by 8 dp inside it. */
@Composable
private fun Modifier.indented(item: ListItem): Modifier =
    padding(start = (item.depth * 16).dp)
        .background(MaterialTheme.colorScheme.surface)
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .defaultMinSize(minHeight = 36.dp)

/** A plus sign: expands a tenant row (tilted by 45 degrees, it clears or shows partial expansion). */
val ExpandIcon: ImageVector = ImageVector.Builder("Expand", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
    // A plus on the 24-unit viewport: bars 2 units thick running from 5 to 19 and crossing between
    // 11 and 13.
    moveTo(11f, 5f); lineTo(13f, 5f); lineTo(13f, 11f); lineTo(19f, 11f); lineTo(19f, 13f); lineTo(13f, 13f)
    lineTo(13f, 19f); lineTo(11f, 19f); lineTo(11f, 13f); lineTo(5f, 13f); lineTo(5f, 11f); lineTo(11f, 11f); close()
}.build()

/** A minus sign: collapses a tenant row. */
val CollapseIcon: ImageVector = ImageVector.Builder("Collapse", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
    // The same bar as the plus's horizontal stroke.
    moveTo(5f, 11f); lineTo(19f, 11f); lineTo(19f, 13f); lineTo(5f, 13f); close()
}.build()
