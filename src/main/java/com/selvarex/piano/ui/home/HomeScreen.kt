/*
 * Shows the home screen: a row of five titled tabs on a gradient bar with an icon button beside
 * it, and a swipeable pager below. The tab row and the pager share one pager state, so tapping a
 * tab scrolls the pager and swiping the pager moves the tab selection. Policy is composed after
 * the scaffold.
 */
package com.selvarex.piano.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.selvarex.piano.LocalMainActions
import com.selvarex.piano.logger
import com.selvarex.piano.ui.dialog.Policy

import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HomeScreen(modifier: Modifier = Modifier) {
    // This runs on every recomposition of HomeScreen, not only on first display.
    logger.info { "HomeScreen" }
    val actions = LocalMainActions.current
    val pages = listOf("首页", "必学", "曲谱库", "经典课程", "录音管理")
    // The page count comes from the titles list, so adding a title also adds a pager page and the
    // two stay matched.
    val pagerState = rememberPagerState(pageCount = pages.size)
    Scaffold(
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFF2B1352),
                                Color(0xFF381039),
                            )
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tab clicks run outside composition, and animateScrollToPage suspends, so it
                // needs a coroutine scope. This scope is tied to the composition and is cancelled
                // when the screen leaves it.
                val scope = rememberCoroutineScope()
                // The selected tab is read from pagerState.currentPage, so a swipe also updates
                // the tabs. The indicator uses pagerTabIndicatorOffset to follow the scroll
                // position between tab positions.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.weight(1f),
                    backgroundColor = Color.Transparent,
                    indicator = { tabPositions: List<TabPosition> ->
                        TabRowDefaults.Indicator(
                            Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                            color = Color.White,
                        )
                    },
                    tabs = {
                        pages.forEachIndexed { i, text ->
                            Tab(
                                selected = i == pagerState.currentPage,
                                onClick = {
                                    scope.launch {
                                        // For example, tapping index 3 while on page 0 animates
                                        // the pager across to page 3. When currentPage reaches 3,
                                        // the tabs recompose with that tab selected.
                                        pagerState.animateScrollToPage(i)
                                    }
                                }
                            ) {
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                )
                // The TabRow takes weight 1f, so this button keeps its own width plus 24dp of
                // horizontal padding at the row's end. Clicking it invokes actions.mine.
                IconButton(
                    onClick = actions.mine,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 24.dp),
                    content = `ComposableSingletons$HomeScreenKt`.lambda_1
                )
            }

            // Within the Column, weight 1f gives the pager all the height left below the tab bar.
            // It shares pagerState with the tabs above.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                content = `ComposableSingletons$HomeScreenKt`.lambda_2
            )
        }
    }

    // Called after the Scaffold on every recomposition of HomeScreen.
    Policy()
}
