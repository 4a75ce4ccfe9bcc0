/*
 * Checks what MainActivity's start leaves behind. That covers both databases being open, the start
 * button leading to AnoActivity, a second TratamentoInicial resetting the main data while keeping
 * the favourites, the getData adapters, the two dialogs and the colour and text helpers. JUnit
 * makes a new instance for each test, so the field initializer runs MainActivity's onCreate again
 * before each test body.
 */
package br.com.belvenor.liturgiadiaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1, 8, 9, 11 and 12: the start, its databases, the list adapters and the helpers. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /**
     * Column names and view ids pair up by index, the same way ListaActivity pairs them.
     */
    private static final String[] FROM = {"desc_data", "preview"};
    private static final int[] TO = {R.id.textDia, R.id.textMain};

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startOpensBothDatabasesAndItsButtonOpensTheYears() {
        assertTrue(MainActivity.databasePrincipal.isOpen());
        assertTrue(MainActivity.databaseFavoritos.isOpen());

        main.findViewById(R.id.btnIniciar).performClick();

        assertEquals(AnoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachStartCopiesTheMainDatabaseAfreshAndKeepsTheFavourites() {
        // Row 1 is changed and a favourites table is created before a second TratamentoInicial, so
        // the checks afterwards show which database was reset and which was kept.
        MainActivity.databasePrincipal.execSQL("update liturgia set preview = 'mudado' where _id = 1");
        MainActivity.databaseFavoritos.execSQL("create table favoritos (id integer)");
        MainActivity.databaseFavoritos.execSQL("insert into favoritos values (1)");

        new dbFunctions().TratamentoInicial(main);

        // The preview is back to its packaged text, so the main database was copied again and not
        // reused.
        assertEquals("Exemplo: primeira leitura do dia 1", first(MainActivity.databasePrincipal.rawQuery(
                "select preview from liturgia where _id = 1", null)));
        // A count of one shows that the table and row made above survived in the favourites
        // database.
        assertEquals("1", first(MainActivity.databaseFavoritos.rawQuery("select count(*) from favoritos", null)));
    }

    @Test
    public void getDataSelectsByItsWhereClauseAndOrders() {
        // The where clause "ano = 2018 and mes = 1" matches three rows in the packaged data.
        ListAdapter janeiro = new dbFunctions().getData(main, R.layout.linha, MainActivity.databasePrincipal,
                "liturgia", null, "ano = 2018 and mes = 1", TO, FROM);
        assertEquals(3, janeiro.getCount());

        // This getData takes an order-by as its last argument. With no where clause all four rows
        // come back newest first, and column 4 carries the anomesdia value, from 20180103 down to
        // 20171225.
        ListAdapter ordenado = new DBFunctionsAleatorio().getData(main, R.layout.linha, MainActivity.databasePrincipal,
                "liturgia", null, null, TO, FROM, "anomesdia desc");
        assertEquals(4, ordenado.getCount());
        assertEquals("20180103", ((Cursor) ordenado.getItem(0)).getString(4));
        assertEquals("20171225", ((Cursor) ordenado.getItem(3)).getString(4));

        // A missing table gives an empty adapter rather than an exception.
        ListAdapter semTabela = new dbFunctions().getData(main, R.layout.linha, MainActivity.databasePrincipal,
                "nao_existe", null, null, TO, FROM);
        assertEquals(0, semTabela.getCount());
    }

    @Test
    public void dialogsShowTheirTextsAndButtons() {
        // Robolectric keeps the latest AlertDialog, so its title and message can be read back.
        MainActivity.utils.mensagemExibir(main, "Erro", "Falhou");
        AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alerta.isShowing());
        assertEquals("Erro", shadowOf(alerta).getTitle().toString());
        assertEquals("Falhou", shadowOf(alerta).getMessage().toString());

        // showGenericDialog uses a custom layout, so its texts are read from the dialog's own
        // views.
        MainActivity.utils.showGenericDialog(main, "Aviso", "Mensagem", "Cancelar", "OK");
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertEquals("Mensagem", ((TextView) dialogo.findViewById(R.id.txtMsgGenerica)).getText().toString());
        assertEquals("Cancelar", ((Button) dialogo.findViewById(R.id.btnCancelaGererico)).getText().toString());
        assertEquals("OK", ((Button) dialogo.findViewById(R.id.btnOKGenerico)).getText().toString());
    }

    @Test
    public void helpersGiveLightColoursAndMendLatin1Text() {
        // Every channel must lie between 127 and 255, so the colour is always light.
        int cor = MainActivity.utils.generateRandomColor();
        for (int canal : new int[] {Color.red(cor), Color.green(cor), Color.blue(cor)}) {
            assertTrue(canal >= 127 && canal <= 255);
        }
        assertEquals("ç", utilitarios.convertUTF8toISO("Ã§"));
    }

    /**
     * Reads column 0 of the first row and closes the cursor; the query must return at least one
     * row.
     */
    static String first(Cursor cursor) {
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }
}
