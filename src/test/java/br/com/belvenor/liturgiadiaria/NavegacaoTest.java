/*
 * Walks from year to month to list to reading. At each step it clicks a real button, takes the
 * intent that the click started, and starts the next screen from that same intent. Every screen is
 * built against the same MainActivity, whose onCreate has already filled the shared static
 * database and helpers. Rows are drawn straight from the list's adapter instead of through a
 * layout pass.
 */
package br.com.belvenor.liturgiadiaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Jobs 2 to 5: year, month, the month's readings and one reading. */
@RunWith(RobolectricTestRunner.class)
public class NavegacaoTest {

    /**
     * Built first so that MainActivity's static fields are in place before any screen under test
     * reads them.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void aYearButtonOpensItsMonths() {
        // The 2017 button sends the year as the int extra "ano".
        Intent mes = click(start(AnoActivity.class, new Intent()), R.id.btn2017);

        assertEquals(MesActivity.class.getName(), mes.getComponent().getClassName());
        assertEquals(2017, mes.getIntExtra("ano", -1));
    }

    @Test
    public void aMonthButtonOpensItsListAndWithoutExtrasTheYearIsZero() {
        // The March button with year 2018 gives the where clause "ano = 2018 and mes = 3" and the
        // title "Março de 2018".
        Intent lista = click(start(MesActivity.class, new Intent().putExtra("ano", 2018)), R.id.btnMar);
        assertEquals(ListaActivity.class.getName(), lista.getComponent().getClassName());
        assertEquals("ano = 2018 and mes = 3", lista.getStringExtra("criterio"));
        assertEquals("Março de 2018", lista.getStringExtra("mes"));

        // With no "ano" extra the year falls back to 0, and the clause is still built.
        Intent semAno = click(start(MesActivity.class, new Intent()), R.id.btnDez);
        assertEquals("ano = 0 and mes = 12", semAno.getStringExtra("criterio"));
    }

    @Test
    public void aMonthListsItsReadingsWithTheCurrentYearForThoseOf2018() {
        // monthList reuses MesActivity's own intent, so the criterio is exactly the one the app
        // builds.
        Activity lista = start(ListaActivity.class, monthList(2018, R.id.btnJan));
        ListView linhas = lista.findViewById(R.id.listaLiturgia);

        assertEquals("Janeiro de 2018", lista.getTitle().toString());
        assertEquals(3, linhas.getAdapter().getCount());
        int anoAtual = Calendar.getInstance().get(Calendar.YEAR);
        // Rows of 2018 are labelled with the current year, read the same way MainActivity reads
        // AnoAtual.
        assertEquals("1 de Janeiro de " + anoAtual, text(row(linhas, 0), R.id.textDia));
        assertEquals("Exemplo: primeira leitura do dia 3", text(row(linhas, 2), R.id.textMain));

        ListView outroAno = start(ListaActivity.class, monthList(2017, R.id.btnDez)).findViewById(R.id.listaLiturgia);
        // Readings of 2017 keep their own year in the label.
        assertEquals("25 de Dezembro de 2017", text(row(outroAno, 0), R.id.textDia));

        ListView vazio = start(ListaActivity.class, monthList(2018, R.id.btnFev)).findViewById(R.id.listaLiturgia);
        // February 2018 has no rows, and the list is simply empty.
        assertEquals(0, vazio.getAdapter().getCount());
    }

    @Test
    public void aRowTapAndItsButtonOpenThatReading() {
        Activity lista = start(ListaActivity.class, monthList(2018, R.id.btnJan));
        // Row 1 is the second reading of January 2018, whose _id is 2.
        View linha = row(lista.findViewById(R.id.listaLiturgia), 1);

        // The row's text box and its button both start HtmlActivity, and each carries the same id
        // extra as a String.
        Intent toque = click(lista, linha.findViewById(R.id.txtMainBox));
        Intent botao = click(lista, linha.findViewById(R.id.btnVerMensagem));
        assertEquals(HtmlActivity.class.getName(), toque.getComponent().getClassName());
        assertEquals("2", toque.getStringExtra("id"));
        assertEquals("2", botao.getStringExtra("id"));

        Activity leitura = start(HtmlActivity.class, botao);
        // The title is the row's textDia, so DescMes carries the row's date label.
        assertEquals(text(linha, R.id.textDia), leitura.getTitle().toString());
        WebView web = leitura.findViewById(R.id.webHtml);
        // The WebView shadow keeps the last data loaded, which here is row 2's html column.
        assertEquals("<h1>2 de Janeiro</h1><p>Texto de exemplo da leitura do dia 2.</p>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void eachBackButtonFinishesItsScreen() {
        Intent leitura = new Intent().putExtra("id", "1").putExtra("DescMes", "1 de Janeiro");
        // Each of the four screens gets just enough extras to build, and each back button must
        // finish its own screen.
        for (Activity tela : new Activity[] {start(AnoActivity.class, new Intent()), start(MesActivity.class, new Intent()),
                start(ListaActivity.class, monthList(2018, R.id.btnJan)), start(HtmlActivity.class, leitura)}) {
            tela.findViewById(R.id.btnBack).performClick();
            assertTrue(tela.isFinishing());
        }
    }

    /** The intent that MesActivity sends for that year's month button. */
    private Intent monthList(int ano, int botao) {
        return click(start(MesActivity.class, new Intent().putExtra("ano", ano)), botao);
    }

    private <T extends Activity> T start(Class<T> tela, Intent intent) {
        // setClass aims the intent at the screen and keeps its extras; setup runs create, start
        // and resume.
        return Robolectric.buildActivity(tela, intent.setClass(main, tela)).setup().get();
    }

    private static Intent click(Activity tela, int botao) {
        return click(tela, tela.findViewById(botao));
    }

    private static Intent click(Activity tela, View view) {
        view.performClick();
        // Null when the click started no activity.
        return shadowOf(tela).getNextStartedActivity();
    }

    private static View row(ListView lista, int posicao) {
        // No view is passed for reuse, so the row is bound afresh.
        return lista.getAdapter().getView(posicao, null, lista);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
