package inventory.sync;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.inventory.dao.InventoryVariantDao;

/**
 * Built afresh for each sync; the three sources below are created lazily on first access.
 */
public final class DataRepository {

    public final Context context;

    public final Gson gson;

    public final Gb.n_2 variantDao;

    public final Gb.n_2 localSource;

    public final Gb.n_2 remoteSource;

    public DataRepository(Context context) {
        Ub.k_2.g(context, "context");
        this.context = context;
        // Maps Java camelCase fields to snake_case JSON keys.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // The number passed selects which source each initializer builds.
        this.variantDao = S3.a_2.v(new RepositoryInitializer(this, 2));
        this.localSource = S3.a_2.v(new RepositoryInitializer(this, 0));
        this.remoteSource = S3.a_2.v(new RepositoryInitializer(this, 1));
    }

    public static final InventoryVariantDao getDao(DataRepository repository) {
        return (InventoryVariantDao) repository.variantDao.getValue();
    }

    /**
     * Runs the sync as fire-and-forget on a new scope over the md.I_2.a dispatcher; the caller
     * gets no handle to wait on.
     */
    public static final void syncAll(Context context, boolean force) {
        Ub.k_2.g(context, "context");
        DataRepository repository = new DataRepository(context);

        md.A_2.t(md.A_2.a(md.I_2.a), null, 0, new SyncAllCoroutine(force, context, repository, null), 3);
    }

    public final pd.h_2 getRange(long offset, long limit) {

        // Work inside the flow runs on the md.I_2.b dispatcher, not on the collector's.
        return pd.O_2.k(new pd.j(new RangeQueryCoroutine(this, offset, limit, null), 1), md.I_2.b);
    }

    public final pd.h_2 getById(long id) {

        return pd.O_2.k(new pd.j(new IdQueryCoroutine(this, id, null), 1), md.I_2.b);
    }

    public final pd.h_2 getByCode(String code) {
        // code must not be null.
        Ub.k_2.g(code, "code");
        return pd.O_2.k(new pd.j(new CodeQueryCoroutine(this, code, null), 1), md.I_2.b);
    }
}
